/* Base of the mod's screens. calculateScaleFactor gives the window's GUI scale. */
package journeymap.client.ui.component.screens;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;

public abstract class JmUI extends Screen {
    protected JmUI(Component title) {
        super(title);
    }

    public static double calculateScaleFactor() {
        return Minecraft.getInstance().getWindow().getGuiScale();
    }
}
