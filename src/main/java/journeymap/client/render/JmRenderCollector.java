/* The GUI elements and masks drawn during one offscreen render, in order. */
package journeymap.client.render;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.renderer.state.gui.GuiElementRenderState;

/**
 * Elements and masks are kept in the order they were added. elements() and masks() hand back the
 * lists themselves rather than copies, so a caller sees later additions, and any change it makes
 * reaches the collector.
 */
public class JmRenderCollector {
    private final List<GuiElementRenderState> elements = new ArrayList<>();
    private final List<JmMaskState> masks = new ArrayList<>();

    public void add(GuiElementRenderState element) {
        elements.add(element);
    }

    /**
     * A null mask is dropped, so masks() never holds a null.
     */
    public void addMask(JmMaskState mask) {
        if (mask != null) {
            masks.add(mask);
        }
    }

    public List<GuiElementRenderState> elements() {
        return elements;
    }

    public List<JmMaskState> masks() {
        return masks;
    }
}
