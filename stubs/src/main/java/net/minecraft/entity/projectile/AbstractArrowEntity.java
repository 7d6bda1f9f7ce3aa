// Stand-in for Minecraft: the flight, hit and landing of an arrow, without drag or block collision shapes.
package net.minecraft.entity.projectile;

import net.minecraft.block.Blocks;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.LivingEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.world.World;

public abstract class AbstractArrowEntity extends Entity {
    public AbstractArrowEntity.PickupStatus field_70251_a = PickupStatus.DISALLOWED;
    protected boolean field_70254_i;
    private Entity shooter;

    protected AbstractArrowEntity(EntityType<? extends AbstractArrowEntity> type, World world) { super(type, world); }

    protected AbstractArrowEntity(EntityType<? extends AbstractArrowEntity> type, double x, double y, double z, World world) {
        this(type, world);
        setPosition(x, y, z);
    }

    protected AbstractArrowEntity(EntityType<? extends AbstractArrowEntity> type, LivingEntity shooter, World world) {
        this(type, shooter.func_226277_ct_(), shooter.func_226278_cu_() + shooter.func_70047_e() - 0.1, shooter.func_226281_cx_(), world);
        this.shooter = shooter;
        // Pickup is allowed for any shooter here, while Minecraft allows it only when the shooter
        // is a player.
        field_70251_a = PickupStatus.ALLOWED;
    }

    public Entity func_234616_v_() { return shooter; }

    public void func_70186_c(double x, double y, double z, float velocity, float inaccuracy) {
        // Inaccuracy is ignored, so the arrow flies exactly along the given direction, unlike
        // Minecraft, which adds random spread scaled by it.
        double length = Math.sqrt(x * x + y * y + z * z);
        motion = new Vector3d(x / length * velocity, y / length * velocity, z / length * velocity);
    }

    // Damage, knockback and critical hits are not stood in.
    public void func_70243_d(boolean value) { }
    public void func_70239_b(double value) { }
    public void func_70240_a(int value) { }

    protected abstract ItemStack func_184550_j();

    protected void func_184548_a(LivingEntity living) { }

    // Moves along the motion in tenths, stopping at the first living entity met (the hit) or the first block that is not air (the landing).
    @Override
    public void func_70071_h_() {
        if (field_70254_i || removed)
            return;
        for (int step = 1; step <= 10; step++) {
            double px = x + motion.field_72450_a * step / 10, py = y + motion.field_72448_b * step / 10, pz = z + motion.field_72449_c * step / 10;
            for (Entity entity : field_70170_p.entities) {
                if (entity instanceof LivingEntity && entity != shooter && !entity.removed && Math.abs(px - entity.x) <= 0.5
                        && Math.abs(pz - entity.z) <= 0.5 && py >= entity.y && py <= entity.y + 1.8) {
                    LivingEntity living = (LivingEntity) entity;
                    living.func_85034_r(living.func_85035_bI() + 1);
                    func_184548_a(living);
                    func_70106_y();
                    return;
                }
            }
            if (field_70170_p.func_180495_p(new BlockPos((int) Math.floor(px), (int) Math.floor(py), (int) Math.floor(pz))).func_177230_c() != Blocks.field_150350_a) {
                setPosition(px, py, pz);
                motion = new Vector3d(0, 0, 0);
                field_70254_i = true;
                return;
            }
        }
        setPosition(x + motion.field_72450_a, y + motion.field_72448_b, z + motion.field_72449_c);
        motion = new Vector3d(motion.field_72450_a, motion.field_72448_b - 0.05, motion.field_72449_c);
    }

    public enum PickupStatus { DISALLOWED, ALLOWED, CREATIVE_ONLY }
}
