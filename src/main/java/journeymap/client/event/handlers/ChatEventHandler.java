/*
 * Chat for waypoints. An incoming message holding a waypoint such as [name:Home, x:10, y:64, z:-5]
 * comes back as a new component in which that text runs "/jmc waypoint <text>" when clicked; any
 * other message, and one already rewritten, comes back as the same instance. The jmc command adds
 * such a waypoint to the store.
 */
package journeymap.client.event.handlers;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import journeymap.client.Constants;
import journeymap.client.waypoint.ClientWaypointImpl;
import journeymap.common.waypoint.WaypointStore;

import net.minecraft.ChatFormatting;
import net.minecraft.client.Minecraft;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.ClickEvent;
import net.minecraft.network.chat.Component;
import net.minecraft.world.level.Level;

public class ChatEventHandler {
    private static final ChatEventHandler INSTANCE = new ChatEventHandler();
    private static final Pattern WAYPOINT = Pattern.compile(
            "\\[(?:name:\\s*([^,\\]]+?)\\s*,\\s*)?x:\\s*(-?\\d+)\\s*,\\s*y:\\s*(-?\\d+)\\s*,\\s*z:\\s*(-?\\d+)\\s*]");
    private static final int DEFAULT_COLOR = 0x55FFFF;

    public static ChatEventHandler getInstance() {
        return INSTANCE;
    }

    public Component onClientChatEventReceived(Component message, String sender) {
        if (message == null || hasClickEvent(message)) {
            return message;
        }
        String text = message.getString();
        Matcher matcher = WAYPOINT.matcher(text);
        if (!matcher.find()) {
            return message;
        }
        Component rewritten = Component.empty();
        int end = 0;
        do {
            String waypoint = matcher.group();
            rewritten.append(Component.literal(text.substring(end, matcher.start())));
            rewritten.append(Component.literal(waypoint).withStyle(ChatFormatting.AQUA).withStyle(ChatFormatting.UNDERLINE)
                    .withStyle(style -> style.withClickEvent(new ClickEvent.RunCommand("/jmc waypoint " + waypoint))));
            end = matcher.end();
        } while (matcher.find());
        rewritten.append(Component.literal(text.substring(end)));
        return rewritten;
    }

    private static boolean hasClickEvent(Component message) {
        return message.getStyle().clickEvent() != null || message.getSiblings().stream().anyMatch(ChatEventHandler::hasClickEvent);
    }

    /** Runs "jmc <sub> <value...>": waypoint adds the waypoint written in the value; anything else answers with an error. */
    public void onChatEvent(String input) {
        String[] parts = input.trim().split("\\s+", 3);
        if (parts.length == 3 && parts[1].equals("waypoint")) {
            ClientWaypointImpl waypoint = parseWaypoint(parts[2]);
            if (waypoint != null) {
                WaypointStore.getInstance().add(waypoint);
                chat(Component.literal(Constants.getString("jm.waypoint.added") + " " + waypoint.toChatString()));
                return;
            }
        }
        chat(Component.literal(Constants.getString("jm.common.chat_command_error") + " " + input).withStyle(ChatFormatting.RED));
    }

    private static ClientWaypointImpl parseWaypoint(String text) {
        Matcher matcher = WAYPOINT.matcher(text.trim());
        if (!matcher.matches()) {
            return null;
        }
        Minecraft mc = Minecraft.getInstance();
        BlockPos pos = new BlockPos(Integer.parseInt(matcher.group(2)), Integer.parseInt(matcher.group(3)), Integer.parseInt(matcher.group(4)));
        String name = matcher.group(1) != null ? matcher.group(1) : pos.getX() + ", " + pos.getZ();
        return new ClientWaypointImpl(name, pos, mc.level != null ? mc.level.dimension() : Level.OVERWORLD, DEFAULT_COLOR);
    }

    private static void chat(Component message) {
        Minecraft.getInstance().gui.hud.getChat().addClientSystemMessage(message);
    }
}
