/*
 * Gives read access to EditBox's private editing state, colours, focus time, selection anchor,
 * limits, hint and suggestion, and an invoker for its text formatter.
 */
package journeymap.common.mixin.client;

import net.minecraft.client.gui.components.EditBox;
import net.minecraft.network.chat.Component;
import net.minecraft.util.FormattedCharSequence;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Accessor;
import org.spongepowered.asm.mixin.gen.Invoker;

@Mixin(EditBox.class)
public interface EditBoxAccessor {
    @Accessor("isEditable")
    boolean isEditable();

    @Accessor("textColor")
    int getTextColor();

    @Accessor("textColorUneditable")
    int getUneditableTextColor();

    @Accessor("focusedTime")
    long getFocusTime();

    @Accessor("highlightPos")
    int getHighlightPos();

    @Accessor("maxLength")
    int maxLength();

    @Accessor("hint")
    Component getHint();

    @Accessor("suggestion")
    String getSuggestion();

    @Invoker("applyFormat")
    FormattedCharSequence invokeApplyFormat(String text, int offset);
}
