/* Stand-in for the game's render pass layouts. */
package net.minecraft.client.renderer;

import com.mojang.renderpearl.api.commands.RenderPassLayout;

public final class RenderPassLayouts {
    public static final RenderPassLayout COLOR_DEPTH = new RenderPassLayout("color_depth");

    private RenderPassLayouts() { }
}
