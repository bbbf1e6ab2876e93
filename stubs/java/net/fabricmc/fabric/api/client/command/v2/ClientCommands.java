/*
 * Stand-in for Fabric API's client commands: node builders, and the client dispatcher that takes
 * chat input starting with a slash (built on first use from the registration event).
 */
package net.fabricmc.fabric.api.client.command.v2;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.arguments.ArgumentType;
import com.mojang.brigadier.builder.*;
import net.minecraft.network.chat.Component;

public final class ClientCommands {
    private static CommandDispatcher<FabricClientCommandSource> dispatcher;

    private ClientCommands() { }
    public static LiteralArgumentBuilder<FabricClientCommandSource> literal(String name) { return new LiteralArgumentBuilder<>(name); }

    public static <T> RequiredArgumentBuilder<FabricClientCommandSource, T> argument(String name, ArgumentType<T> type) { return new RequiredArgumentBuilder<>(name, type); }

    /** Runs a client command (without its slash); failures are answered in chat. */
    public static void execute(String command) {
        if (dispatcher == null) {
            dispatcher = new CommandDispatcher<>();
            ClientCommandRegistrationCallback.EVENT.listeners().forEach(l -> l.register(dispatcher, null));
        }
        FabricClientCommandSource source = new FabricClientCommandSource();
        try { dispatcher.execute(command, source); } catch (Exception e) { source.sendError(Component.literal(e.getMessage())); }
    }
}
