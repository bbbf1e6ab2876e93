/*
 * Gives read access to MouseHandler's private cursor x and y positions and its active button,
 * through these methods on a MouseHandler cast to this interface.
 */
package journeymap.common.mixin.client;

import net.minecraft.client.MouseHandler;
import net.minecraft.client.input.MouseButtonInfo;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Accessor;

@Mixin(MouseHandler.class)
public interface MouseHandlerAccessor {
    @Accessor("xpos")
    double journeymap$getXpos();

    @Accessor("ypos")
    double journeymap$getYpos();

    @Accessor("activeButton")
    MouseButtonInfo journeymap$getActiveButton();
}
