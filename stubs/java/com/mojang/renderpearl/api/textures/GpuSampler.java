/* Stand-in for the game's texture sampler: its filter and edge mode. */
package com.mojang.renderpearl.api.textures;

public record GpuSampler(FilterMode filter, boolean clampToEdge) { }
