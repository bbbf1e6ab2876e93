/* Colour helpers: RGB with alpha, and RGB as floats. */
package journeymap.client.cartography.color;

public final class RGB {
    public static final int DARK_GRAY_RGBA = 0xFF404040;

    private RGB() {
    }

    /** The RGB part of a colour with the given alpha (0 to 1). */
    public static int toArgb(int rgb, float alpha) {
        return Math.round(Math.clamp(alpha, 0F, 1F) * 255) << 24 | rgb & 0xFFFFFF;
    }

    /** Red, green and blue of a colour, each divided by max. */
    public static float[] floats(int rgb, float max) {
        return new float[] {(rgb >> 16 & 0xFF) / max, (rgb >> 8 & 0xFF) / max, (rgb & 0xFF) / max};
    }

    /** The RGB colour of red, green and blue floats from 0 to 1. */
    public static int toInteger(float[] rgb) {
        return Math.round(rgb[0] * 255) << 16 | Math.round(rgb[1] * 255) << 8 | Math.round(rgb[2] * 255);
    }
}
