/* Size, scaling and image replacement of a dynamic texture. */
package journeymap.client.texture;

import com.mojang.blaze3d.platform.NativeImage;

/**
 * Only the calls are declared here, so what each one does is up to the implementing class. The
 * display width and height setters are separate from the width and height getters.
 */
public interface TextureAccess {
    int journeymap$getWidth();

    int journeymap$getHeight();

    void journeymap$setDisplayWidth(int width);

    void journeymap$setDisplayHeight(int height);

    JmDynamicTexture journeymap$getScaledImage(float drawScale);

    void journeymap$putScale(float scale, JmDynamicTexture texture);

    boolean journeymap$hasImage();

    void journeymap$replaceImage(NativeImage image);
}
