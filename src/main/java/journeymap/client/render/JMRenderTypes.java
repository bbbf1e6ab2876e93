/* Render state kept per region texture id, made on first use and forgotten when the texture goes. */
package journeymap.client.render;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import net.minecraft.client.gui.GuiPipeline;

public final class JMRenderTypes {
    private static final Map<Integer, GuiPipeline> REGION_RENDER_TYPES = new ConcurrentHashMap<>();

    private JMRenderTypes() {
    }

    public static GuiPipeline getRegionRenderType(int textureId) {
        return REGION_RENDER_TYPES.computeIfAbsent(textureId, id -> GuiPipeline.TEXTURED);
    }

    public static void clearRegionRenderTypes(int textureId) {
        REGION_RENDER_TYPES.remove(textureId);
    }
}
