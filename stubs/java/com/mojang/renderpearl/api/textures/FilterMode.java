/* Stand-in for the game's texture filter modes. */
package com.mojang.renderpearl.api.textures;

public enum FilterMode {
    NEAREST, LINEAR
}
