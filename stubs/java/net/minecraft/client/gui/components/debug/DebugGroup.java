/* Stand-in for a titled group of debug screen lines. */
package net.minecraft.client.gui.components.debug;

public record DebugGroup(String title) {
    public record Builder(String title) {
        public static Builder titled(String title) { return new Builder(title); }
        public DebugGroup build() { return new DebugGroup(title); }
    }
}
