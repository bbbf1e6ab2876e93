/* Stand-in for a render pipeline: a name, a vertex format and a primitive topology. */
package com.mojang.blaze3d.pipeline;

public class RenderPipeline {
    private final String name;
    private final String vertexFormat;

    public RenderPipeline(String name, String vertexFormat) {
        this.name = name;
        this.vertexFormat = vertexFormat;
    }

    public String getName() { return name; }
    public String getVertexFormatBinding(int index) { return vertexFormat; }

    public String getPrimitiveTopology() { return "TRIANGLES"; }
}
