/* Stand-in for the game's staged vertex buffer: it counts the vertices each draw is given. */
package net.minecraft.client.renderer;

import com.mojang.blaze3d.vertex.VertexConsumer;
import com.mojang.renderpearl.api.buffers.GpuBuffer;
import com.mojang.renderpearl.api.commands.RenderPass;
import java.util.*;
import java.util.function.Supplier;

public class StagedVertexBuffer {
    private final Supplier<String> label;
    private final List<int[]> vertexCounts = new ArrayList<>();
    private GpuBuffer uploaded;

    public StagedVertexBuffer(Supplier<String> label, int capacity) { this.label = label; }

    public Draw appendDraw(String vertexFormat, String topology) {
        vertexCounts.add(new int[1]);
        return new Draw(vertexCounts.size() - 1);
    }

    public VertexConsumer getVertexBuilder(Draw draw) {
        int[] count = vertexCounts.get(draw.index());
        return new VertexConsumer() {
            public VertexConsumer addVertex(float x, float y, float z) {
                // Only the count is kept; position, UV and colour are dropped rather than written
                // to the buffer.
                count[0]++;
                return this;
            }

            public VertexConsumer setUv(float u, float v) { return this; }
            public VertexConsumer setColor(int argb) { return this; }
        };
    }

    public void upload() { uploaded = new GpuBuffer(label.get(), vertexCounts.stream().mapToLong(c -> c[0]).sum() * 32L); }

    /** Null for a draw that was given no vertices. */
    public ExecuteInfo getExecuteInfo(Draw draw) {
        int count = vertexCounts.get(draw.index())[0];
        return count == 0 || uploaded == null ? null
                : new ExecuteInfo(uploaded, new GpuBuffer(label.get() + " indices", count * 4L), RenderPass.IndexType.INT, count, 0, 0);
    }

    public void endFrame() {
        vertexCounts.clear();
        uploaded = null;
    }

    public record Draw(int index) { }
    public record ExecuteInfo(GpuBuffer vertexBuffer, GpuBuffer indexBuffer, RenderPass.IndexType indexType, int indexCount, int firstIndex, int baseVertex) { }
}
