/* Stand-in for the game's sampler cache. */
package com.mojang.blaze3d.systems;

import com.mojang.renderpearl.api.textures.*;

public class SamplerCache {
    public GpuSampler getRepeat(FilterMode filter) { return new GpuSampler(filter, false); }
    /**
     * The mipmaps flag is ignored and every call builds a new sampler, whereas the game's cache
     * reuses them.
     */
    public GpuSampler getClampToEdge(FilterMode filter, boolean mipmaps) { return new GpuSampler(filter, true); }
}
