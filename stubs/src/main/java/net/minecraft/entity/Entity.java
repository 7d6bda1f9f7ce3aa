// Stand-in for Minecraft.
package net.minecraft.entity;

import net.minecraft.network.IPacket;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.world.World;

public class Entity {
    public final EntityType<?> type;
    public World field_70170_p;
    public double x, y, z;
    public float rotationYaw, rotationPitch, eyeHeight;
    public Vector3d motion = new Vector3d(0, 0, 0);
    public boolean removed;

    public Entity(EntityType<?> type, World world) { this.type = type; field_70170_p = world; }

    public void setPosition(double x, double y, double z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public double func_226277_ct_() { return x; }
    public double func_226278_cu_() { return y; }
    public double func_226281_cx_() { return z; }
    public float func_70047_e() { return eyeHeight; }

    /**
     * Ignores partialTicks, unlike Minecraft, which interpolates from the previous rotation.
     */
    public Vector3d func_70676_i(float partialTicks) {
        double yaw = Math.toRadians(rotationYaw), pitch = Math.toRadians(rotationPitch);
        return new Vector3d(-Math.sin(yaw) * Math.cos(pitch), -Math.sin(pitch), Math.cos(yaw) * Math.cos(pitch));
    }

    // Entities make no sound here.
    public void func_174810_b(boolean value) { }
    public void func_70106_y() { removed = true; }
    /**
     * Does nothing here, unlike Minecraft's base entity tick.
     */
    public void func_70071_h_() { }

    // Vanilla spawn packets are not stood in: there is no network.
    public IPacket<?> func_213297_N() { return null; }
}
