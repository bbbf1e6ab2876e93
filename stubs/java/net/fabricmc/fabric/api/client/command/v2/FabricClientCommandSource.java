/* Stand-in for Fabric API's client command source: answers go to the chat. */
package net.fabricmc.fabric.api.client.command.v2;

import net.minecraft.client.Minecraft;
import net.minecraft.network.chat.Component;

public class FabricClientCommandSource {
    public Minecraft getClient() { return Minecraft.getInstance(); }
    public void sendFeedback(Component message) { getClient().gui.hud.getChat().addClientSystemMessage(message); }

    public void sendError(Component message) { sendFeedback(message); }
}
