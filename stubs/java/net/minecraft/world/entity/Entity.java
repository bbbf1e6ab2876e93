/* Stand-in for the game's entity: a position, a facing and a level. */
package net.minecraft.world.entity;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;

public class Entity {
    private Level level;
    private double x, y, z;
    private float yRot, xRot;

    public Entity(Level level) { this.level = level; }
    public Level level() { return level; }


    public void moveTo(double x, double y, double z, float yRot, float xRot) {
        this.x = x;
        this.y = y;
        this.z = z;
        this.yRot = yRot;
        this.xRot = xRot;
    }

    public double getX() { return x; }
    public double getY() { return y; }

    public double getZ() { return z; }

    /** Yaw in degrees: 0 faces south (+Z), 90 faces west (-X). */
    public float getYRot() { return yRot; }

    /** Pitch in degrees: positive looks down. */
    public float getXRot() { return xRot; }
    public double getEyeY() { return y + 1.62; }

    public BlockPos blockPosition() { return new BlockPos((int) Math.floor(x), (int) Math.floor(y), (int) Math.floor(z)); }
}
