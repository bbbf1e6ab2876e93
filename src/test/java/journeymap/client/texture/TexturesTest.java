/*
 * Tests the texture wrappers against the test game, building each image through image(). Dynamic
 * textures are checked for cached scaled copies and for uploads that either reuse or replace the
 * GPU texture. JmTextures is checked for closing what a registration displaces, and LodTexture for
 * binding only on the render thread. MaskedTexture must close its colour and depth parts together,
 * and DownloadedSkinFiles must read from the skin's local file.
 */
package journeymap.client.texture;

import static org.junit.jupiter.api.Assertions.*;

import com.mojang.blaze3d.platform.NativeImage;
import host.TestGame;
import java.awt.image.BufferedImage;
import java.nio.file.*;
import javax.imageio.ImageIO;
import net.minecraft.client.renderer.texture.SkinTextureDownloader;
import net.minecraft.resources.Identifier;
import org.junit.jupiter.api.Test;

class TexturesTest {
    static final Identifier ID = Identifier.parse("journeymap:test");

    /**
     * Starts the test game before every image; true asks for zero-filled pixels.
     */
    static NativeImage image(int size) {
        TestGame.game();
        return new NativeImage(size, size, true);
    }

    @Test
    void dynamicTextureScalesAndReplaces() {
        var tex = new JmDynamicTexture(null, image(4));
        var gpu = tex.getTexture();
        // With display width 8, a 0.5 scale must give width 4 (8 × 0.5), and a second request at
        // the same scale must return the cached object.
        tex.journeymap$setDisplayWidth(8);
        var half = tex.journeymap$getScaledImage(0.5f);
        assertSame(half, tex.journeymap$getScaledImage(0.5f));
        assertEquals(4, half.journeymap$getWidth());
        // This image is the same size as the current one, so it is written into the existing GPU
        // texture as that texture's second write after the first upload.
        tex.journeymap$replaceImage(image(4));
        assertEquals(2, gpu.writes());
        // An 8-pixel image no longer fits, so the old GPU texture is closed and a new one is made.
        tex.journeymap$replaceImage(image(8));
        assertTrue(gpu.isClosed());
        half = tex.journeymap$getScaledImage(0.5f);
        // Closing the texture must also free the scaled copy taken after the replacement.
        tex.close();
        assertFalse(half.journeymap$hasImage() || tex.journeymap$hasImage());
    }

    @Test
    void registerClosesTheTextureItReplaces() {
        var first = new JmDynamicTexture(null, image(2));
        JmTextures.register(ID, first);
        // Registering the same object again under ID must not close it.
        JmTextures.register(ID, first);
        assertNotNull(first.getTexture());
        var second = new JmDynamicTexture(null, image(2));
        // A different texture under the same ID closes the first and takes its place. Release then
        // closes the second and unregisters it.
        JmTextures.register(ID, second);
        assertTrue(first.getTexture() == null && JmTextures.getLoaded(ID) == second);
        JmTextures.release(ID);
        assertTrue(second.getTexture() == null && JmTextures.getLoaded(ID) == null);
    }

    @Test
    void lodTextureIsBoundOnTheRenderThread() throws Exception {
        var lod = new LodTexture(image(2), "Lod");
        // A bind from another thread only queues the work; the next TestGame tick runs it on the
        // render thread.
        var other = new Thread(lod::bind);
        other.start();
        other.join();
        assertFalse(lod.isBound());
        TestGame.game().tick();
        assertTrue(lod.isBound());
        // The texture is already bound, so a second bind uploads nothing more.
        lod.bind();
        assertEquals(1, lod.getTexture().writes());
        var id = lod.getTextureLocation();
        assertSame(lod, JmTextures.getLoaded(id));
        // Release marks the texture defunct and removes its registration.
        lod.releaseAndClose();
        assertTrue(lod.isDefunct() && JmTextures.getLoaded(id) == null);
    }

    @Test
    void maskedTextureUploadsIntoItsColourTextureAndClosesBoth() {
        var mask = new MaskedTexture("mask", image(4));
        var colour = mask.getTexture();
        mask.upload();
        mask.close();
        // An upload after close writes nothing, leaving one colour write and none on the depth
        // texture.
        mask.upload();
        assertEquals("1 0", colour.writes() + " " + mask.getDepthTexture().writes());
        assertTrue(colour.isClosed() && mask.getDepthTexture().isClosed() && mask.getDepthView().isClosed());
    }

    @Test
    void skinIsReadFromItsLocalCopy() throws Exception {
        var file = Files.createTempFile("skin", ".png");
        // Type 2 is BufferedImage.TYPE_INT_ARGB. The 64 × 32 file must read back 64 high, so read
        // does not return the raw file size.
        ImageIO.write(new BufferedImage(64, 32, 2), "png", file.toFile());
        new SkinTextureDownloader().downloadAndRegisterSkin(ID, file, "url", true);
        assertEquals(64, DownloadedSkinFiles.read(ID).getHeight());
        // Once the file is gone read returns null, so each read goes back to the file.
        Files.delete(file);
        assertNull(DownloadedSkinFiles.read(ID));
    }
}
