/* Stand-in for Fabric API's permission predicates over a command source or any permission context. */
package net.fabricmc.fabric.api.permission.v1;

import java.util.function.Predicate;
import net.minecraft.commands.CommandSourceStack;

public final class PermissionPredicates {
    private PermissionPredicates() { }
    public static Checked custom(Predicate<PermissionContext> check, boolean fallback) { return new Checked(check, fallback); }

    /** A check that holds for a command source, or for any context; with no source at all, the fallback. */
    public record Checked(Predicate<PermissionContext> check, boolean fallback) implements Predicate<CommandSourceStack> {
        @Override
        public boolean test(CommandSourceStack source) { return source == null ? fallback : check.test(PermissionContext.of(source)); }
        public boolean test(PermissionContext context) { return check.test(context); }
    }
}
