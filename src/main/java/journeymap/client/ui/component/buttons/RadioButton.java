/* A button that is on or off, shown by a marker before its label. */
package journeymap.client.ui.component.buttons;

import net.minecraft.client.gui.ActiveTextCollector;
import net.minecraft.network.chat.Component;

/**
 * state is only a flag, and nothing in this class flips it on press, so whoever handles onPress
 * must call setState.
 */
public class RadioButton extends net.minecraft.client.gui.components.Button {
    private boolean state;

    public RadioButton(Component label, int width, OnPress onPress) {
        // The button starts at 0,0 and is 20 pixels high; its position is set later by whatever
        // places it.
        super(0, 0, width, 20, label, onPress, DEFAULT_NARRATION);
    }

    public void setState(boolean state) {
        this.state = state;
    }

    public boolean getState() {
        return state;
    }

    @Override
    public void renderScrollingStringOverContents(ActiveTextCollector collector, Component text, int maxWidth) {
        // The marker is prepended only at draw time, so getMessage still returns the bare label,
        // while the scrolling width counts the marker too.
        super.renderScrollingStringOverContents(collector, Component.literal(state ? "(o) " : "( ) ").append(text), maxWidth);
    }
}
