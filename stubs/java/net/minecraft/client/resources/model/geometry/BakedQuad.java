/* Stand-in for a baked model quad: its face and sprite. */
package net.minecraft.client.resources.model.geometry;

import net.minecraft.client.renderer.texture.TextureAtlasSprite;
import net.minecraft.core.Direction;

public record BakedQuad(Direction direction, TextureAtlasSprite sprite) { }
