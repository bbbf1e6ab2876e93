/* Stand-in for the game's projection: an orthographic matrix. */
package net.minecraft.client.renderer;

import org.joml.Matrix4f;

public class Projection {
    private final Matrix4f matrix = new Matrix4f();

    public void setupOrtho(float near, float far, float width, float height, boolean invertY) {
        matrix.setOrtho(0, width, invertY ? height : 0, invertY ? 0 : height, near, far);
    }
}
