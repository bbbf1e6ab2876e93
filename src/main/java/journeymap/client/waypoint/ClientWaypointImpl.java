/*
 * A waypoint as the client shows it: a name, a block position, a dimension and a colour. It marks
 * itself on the locator bar at its bearing from the player, with an arrow when well above or below.
 */
package journeymap.client.waypoint;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.GuiPipeline;
import net.minecraft.core.BlockPos;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;

public class ClientWaypointImpl {
    public static final Identifier ICON = Identifier.fromNamespaceAndPath("journeymap", "waypoint/icon");
    /** Half the locator bar's field of view, in degrees. */
    private static final double BAR_HALF_ANGLE = 60;
    /** Elevation, in degrees, beyond which the up or down arrow shows. */
    private static final double ARROW_ANGLE = 20;
    private final String name;
    private final BlockPos pos;
    private final ResourceKey<Level> dimension;
    private final int color;

    public ClientWaypointImpl(String name, BlockPos pos, ResourceKey<Level> dimension, int color) {
        this.name = name;
        this.pos = pos.immutable();
        this.dimension = dimension;
        this.color = color & 0xFFFFFF;
    }

    public String getName() {
        return name;
    }

    public BlockPos getPos() {
        return pos;
    }

    public int getX() {
        return pos.getX();
    }

    public int getY() {
        return pos.getY();
    }

    public int getZ() {
        return pos.getZ();
    }

    public ResourceKey<Level> getDimension() {
        return dimension;
    }

    public int getColor() {
        return color;
    }

    public double distanceSquared(Entity entity) {
        double dx = pos.getX() + 0.5 - entity.getX(), dy = pos.getY() + 0.5 - entity.getY(), dz = pos.getZ() + 0.5 - entity.getZ();
        return dx * dx + dy * dy + dz * dz;
    }

    public void renderToLocatorBar(GuiGraphicsExtractor graphics, int top, Identifier arrowDown, Identifier arrowUp, Level level) {
        Entity camera = Minecraft.getInstance().getCameraEntity();
        if (camera == null || level == null || !dimension.equals(level.dimension())) {
            return;
        }
        double dx = pos.getX() + 0.5 - camera.getX(), dz = pos.getZ() + 0.5 - camera.getZ();
        double bearing = Math.toDegrees(Math.atan2(-dx, dz)) - camera.getYRot();
        bearing = ((bearing % 360) + 540) % 360 - 180;
        if (Math.abs(bearing) > BAR_HALF_ANGLE) {
            return;
        }
        int x = graphics.guiWidth() / 2 + (int) Math.round(bearing / BAR_HALF_ANGLE * 91);
        graphics.blit(GuiPipeline.TEXTURED, ICON, x - 4, top - 2, 0, 0, 9, 9, 9, 9, 0xFF000000 | color);
        double elevation = Math.toDegrees(Math.atan2(pos.getY() + 0.5 - camera.getEyeY(), Math.sqrt(dx * dx + dz * dz)));
        if (elevation > ARROW_ANGLE) {
            graphics.blitSprite(GuiPipeline.TEXTURED, arrowUp, x - 3, top - 6, 7, 5);
        } else if (elevation < -ARROW_ANGLE) {
            graphics.blitSprite(GuiPipeline.TEXTURED, arrowDown, x - 3, top + 6, 7, 5);
        }
    }

    /** The waypoint as chat writes it. */
    public String toChatString() {
        return "[name:" + name + ", x:" + pos.getX() + ", y:" + pos.getY() + ", z:" + pos.getZ() + "]";
    }
}
