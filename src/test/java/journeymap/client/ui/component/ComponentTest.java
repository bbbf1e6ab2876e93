/*
 * Tests the map's GUI components in two ways: each widget is extracted into a fresh GuiRenderState
 * and the element list's text is matched, and left clicks are sent at fixed points. mc, draw and
 * click are public statics so WidgetsTest reuses them. The tests cover the search box's text
 * offset and select-on-click, the selection rules of the multi-select list, and how the layout
 * pane sizes itself and places its rows' widgets.
 */
package journeymap.client.ui.component;

import static org.junit.jupiter.api.Assertions.*;

import host.TestGame;
import java.util.*;
import net.minecraft.client.*;
import net.minecraft.client.gui.*;
import net.minecraft.client.gui.components.*;
import net.minecraft.client.input.*;
import net.minecraft.client.renderer.state.gui.GuiRenderState;
import net.minecraft.network.chat.Component;
import org.junit.jupiter.api.Test;

public class ComponentTest {
    public static Minecraft mc = TestGame.game();

    public static String draw(AbstractWidget w) {
        GuiRenderState s = new GuiRenderState();
        // A fresh render state is used for each call, so the string holds only this widget's
        // elements.
        w.extractRenderState(new GuiGraphicsExtractor(mc, s, -1, -1, 0));
        return s.elements().toString();
    }

    public static boolean click(AbstractWidget w, int x, int y) {
        // Left button (0) with no modifiers; false marks the click as not a double click.
        return w.mouseClicked(new MouseButtonEvent(x, y, new MouseButtonInfo(0, 0)), false);
    }

    static class Row extends LayoutSlot {
        /**
         * Each row holds a single SearchTextBox, so a pane of n rows hands n widgets to
         * visitSlots.
         */
        public void init() { layout.addChild(new SearchTextBox("w", mc.font, 9, 20)); }
    }

    @Test
    void searchBoxDrawsPastItsIconAndSelectsAllWithinInitialValue() {
        var box = new SearchTextBox("hello.", mc.font, 100, 20);
        box.setHint(Component.literal("find"));
        // With an empty value the hint is drawn grey (ff808080) at x 19, past the search icon.
        assertTrue(draw(box).endsWith("15,16 tint ff808080, text \"find\" at 19,6]"));
        box.setValue("hello");
        box.setSuggestion("!");
        // "hello" lies within the initial "hello.", so the click selects all of it. The blue
        // highlight spans 18,5 to 50,16 over the text, and the suggestion follows at x 49.
        click(box, 5, 5);
        assertTrue(draw(box).matches(".*\"hello\" at 19,6.*\"!\" at 49,6.* 18,5 to 50,16 color ff0000ff]"));
        box.setValue("other");
        // "other" is not part of the initial value, so the click selects nothing and no highlight
        // is drawn.
        click(box, 5, 5);
        assertFalse(draw(box).contains("ff0000ff"));
    }

    @Test
    void multiSelectRules() {
        var pane = new MultiSelectableScrollListPane<Row>(mc, 0, 0, 100, 100, 20);
        Row a = new Row(), b = new Row(), c = new Row();
        List.of(a, b, c).forEach(pane::addEntry);
        // Rows are 20 high from y 0, so y 10, 30 and 50 hit a, b and c. A plain click replaces the
        // selection; the control-click then adds c.
        click(pane, 5, 10);
        click(pane, 5, 30);
        mc.setControlDown(true);
        click(pane, 5, 50);
        assertEquals(List.of(b, c), pane.getAllSelected());
        // Control-clicking a selected row removes it: first c, leaving b, then b, leaving none.
        click(pane, 5, 50);
        assertSame(b, pane.getSelected());
        click(pane, 5, 30);
        mc.setControlDown(false);
        assertNull(pane.getSelected());
        pane.selectAll();
        // Splitting on ffffffff gives 2 parts, so that colour is drawn exactly once after
        // selectAll.
        assertEquals(2, draw(pane).split("ffffffff").length);
        mc.setLastInputType(InputType.KEYBOARD_TAB);
        // Under keyboard-tab input, setSelected(a) leaves the selection listed as b, c, a; passing
        // null later clears everything.
        pane.setSelected(a);
        mc.setLastInputType(InputType.MOUSE);
        assertEquals(List.of(b, c, a), pane.getAllSelected());
        pane.setSelected(null);
        assertEquals(0, pane.getSelectedCount());
    }

    @Test
    void layoutPaneSizesItselfAndHandsSlotsToTheirLayouts() {
        var pane = new ScrollListLayoutPane<Row>(mc, 10, 20, 200, 100, 25);
        List.of(new Row(), new Row()).forEach(pane::addEntry);
        // Built at x 10 and 200 wide, the pane reports x 7, a scrollbar at 203 and a list width of
        // 193.
        assertEquals(List.of(7, 203, 193), List.of(pane.getX(), pane.scrollbarX, pane.listWidth));
        pane.setListWidth(160);
        pane.initSlots();
        List<AbstractWidget> widgets = new ArrayList<>();
        pane.visitSlots(widgets::add);
        assertEquals(2, widgets.size());
        // After narrowing to 160, the fields start at x 30, which is 10 + (200 − 160) / 2. Rows
        // sit 25 apart, at y 24 and then 49.
        assertTrue(draw(pane).matches(".*text_field at 30,24.*text_field at 30,49.*"));
    }
}
