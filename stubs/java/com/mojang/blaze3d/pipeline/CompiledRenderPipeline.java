/* Stand-in for a pipeline compiled for a subpass. */
package com.mojang.blaze3d.pipeline;

public record CompiledRenderPipeline(RenderPipeline pipeline, int subpass) { }
