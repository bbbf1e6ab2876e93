/*
 * Checks the button, image, radio-list and label widgets with ComponentTest's draw and click
 * helpers, comparing the recorded element text.
 */
package journeymap.client.ui.component.widgets;

import static journeymap.client.ui.component.ComponentTest.*;
import static org.junit.jupiter.api.Assertions.*;

import java.util.*;
import journeymap.client.ui.component.buttons.*;
import net.minecraft.client.gui.components.*;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.Identifier;
import org.junit.jupiter.api.Test;

class WidgetsTest {
    static Identifier icon = Identifier.parse("jm:i");

    @Test
    void imageButtonDrawsButtonThenTintedSpriteAtOffsets() {
        var button = new BasicImageButton(20, 20, new WidgetSprites(icon, icon), 0x336699, b -> { }, Component.literal("label"));
        button.setXOffset(2).setYOffset(3).setTexWidth(16);
        // The 0x336699 tint gains full alpha. Offsets 2,3 move the sprite, and texWidth 16 sets
        // only its width (2 to 18) while the height stays 20 (3 to 23).
        assertEquals("[blit minecraft:widget/button at 0,0 to 20,20, blit jm:i at 2,3 to 18,23 tint ff336699]", draw(button));
    }

    @Test
    void imageWidgetDrawsOutlineThenImageAndIsNeverActive() {
        var image = ColoredImageWidget.texture(20, 20, icon, 11, 11, 0xFF00, false);
        image.setOutline(true);
        // The outline comes first, as a fill from -1,-1 and three more, then the 11 × 11 image
        // tinted ff00ff00.
        assertTrue(draw(image).matches("\\[fill -1,-1 .*(fill .*){3}blit jm:i at 0,0 to 11,11 tint ff00ff00]"));
        // The widget is never active: a click is not consumed and no focus path is offered.
        assertFalse(click(image, 5, 5));
        assertNull(image.nextFocusPath(null));
    }

    @Test
    void radioListWrapsAfterFourRowsAndLeavesOnlyThePressedOn() {
        List<String> changes = new ArrayList<>();
        var list = new RadioButtonListWidget<>("t", List.of("a", "b", "c", "d", "e"), "a", changes::add) {
            // Buttons are 40 wide and wired to the list's onPress.
            RadioButton createRadioButton(String value) { return new RadioButton(Component.literal(value), 40, this::onPress); }
        };
        List<AbstractWidget> widgets = new ArrayList<>();
        list.visitWidgets(w -> { });
        list.visitWidgets(widgets::add);
        list.arrangeElements();
        // widgets[0] is not a radio button and is skipped below; entries 1 to 5 are a to e. After
        // four rows, e starts a second column, so it shares y 16 with a and is hit at x 44.
        click(widgets.get(1), 1, 16);
        click(widgets.get(5), 44, 16);
        // Pressing a, which is already chosen, still reports it; after e is pressed only e stays
        // on.
        assertEquals("[a, e][false, false, false, false, true]", changes + "" + widgets.stream().skip(1).map(w -> ((RadioButton) w).getState()).toList());
    }

    @Test
    void unscaledStringKeepsSizeAndLabelAgainstScale() {
        var label = new UnscaledStringWidget(10, 2, Component.literal("abcde"), mc.font, () -> 0.5);
        // The 0.5 scale from the supplier changes neither the reported 60 × 18 size nor the
        // label's position at 0,1.
        assertEquals("60x18[text \"abcde\" at 0,1]", label.getWidth() + "x" + label.getHeight() + draw(label));
    }
}
