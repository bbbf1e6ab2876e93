/* Stand-in for the game's projection types. */
package com.mojang.blaze3d;

public enum ProjectionType {
    PERSPECTIVE, ORTHOGRAPHIC
}
