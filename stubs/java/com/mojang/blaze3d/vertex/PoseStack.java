/* Stand-in for the game's 3D pose stack. */
package com.mojang.blaze3d.vertex;

public class PoseStack { }
