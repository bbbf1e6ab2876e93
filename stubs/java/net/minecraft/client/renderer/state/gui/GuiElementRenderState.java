/* Stand-in for one GUI element of a frame, as the game's GUI renderer draws it. */
package net.minecraft.client.renderer.state.gui;

import com.mojang.blaze3d.vertex.VertexConsumer;
import net.minecraft.client.gui.GuiPipeline;
import net.minecraft.client.gui.navigation.ScreenRectangle;
import net.minecraft.client.gui.render.TextureSetup;

public interface GuiElementRenderState {
    GuiPipeline pipeline();

    /** Untextured unless the element says otherwise. */
    default TextureSetup textureSetup() { return TextureSetup.noTexture(); }

    ScreenRectangle scissorArea();

    default ScreenRectangle bounds() { return null; }

    void buildVertices(VertexConsumer consumer);
}
