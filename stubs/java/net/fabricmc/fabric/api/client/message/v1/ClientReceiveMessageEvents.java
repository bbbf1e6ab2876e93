/* Stand-in for Fabric API's incoming message events: a listener returning false drops the message. */
package net.fabricmc.fabric.api.client.message.v1;

import com.mojang.authlib.GameProfile;
import java.time.Instant;
import net.fabricmc.fabric.api.event.Event;
import net.minecraft.network.chat.*;

public final class ClientReceiveMessageEvents {
    public static final Event<AllowChat> ALLOW_CHAT = new Event<>();
    public static final Event<AllowGame> ALLOW_GAME = new Event<>();

    private ClientReceiveMessageEvents() { }
    /**
     * params is a plain Object here, where Fabric passes the message type's bound parameters.
     */
    public interface AllowChat { boolean allowReceiveChatMessage(Component message, PlayerChatMessage signedMessage, GameProfile sender, Object params, Instant receptionTimestamp); }

    public interface AllowGame { boolean allowReceiveGameMessage(Component message, boolean overlay); }
}
