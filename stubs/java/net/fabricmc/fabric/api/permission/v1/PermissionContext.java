/* Stand-in for Fabric API's permission context: what is known about who asks. */
package net.fabricmc.fabric.api.permission.v1;

import java.util.Map;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.world.entity.Entity;

public record PermissionContext(Map<Key<?>, Object> values) {
    public static final Key<CommandSourceStack> COMMAND_SOURCE_STACK = new Key<>("command_source_stack");
    public static final Key<Entity> ENTITY = new Key<>("entity");

    public static PermissionContext of(CommandSourceStack source) { return new PermissionContext(Map.of(COMMAND_SOURCE_STACK, source)); }

    @SuppressWarnings("unchecked")
    public <T> T orElse(Key<T> key, T fallback) { return values.containsKey(key) ? (T) values.get(key) : fallback; }
    public record Key<T>(String name) { }
}
