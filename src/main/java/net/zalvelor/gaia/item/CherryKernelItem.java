/*
 * Defines a cherry kernel item and a matching projectile entity type. When the item's use ends, a
 * server player fires a kernel through the first shoot overload, but only if a procedure's boolean
 * result allows it. The second overload aims a kernel from one living entity at another and lifts
 * the shot by an amount based on distance. Both overloads spawn the projectile into the world and
 * play a spit sound at the shooter. The renderer handler registered in the constructor binds its
 * sprite renderer to the same shared static arrow type.
 */
package net.zalvelor.gaia.item;

import java.util.Collections;
import java.util.Random;

import net.zalvelor.gaia.GaiaModElements;
import net.zalvelor.gaia.entity.renderer.CherryKernelRenderer;
import net.zalvelor.gaia.procedures.ReturnFalseProcedure;
import net.minecraft.entity.EntityClassification;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.IRendersAsItem;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.entity.projectile.AbstractArrowEntity;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.item.UseAction;
import net.minecraft.network.IPacket;
import net.minecraft.util.ActionResult;
import net.minecraft.util.ActionResultType;
import net.minecraft.util.Hand;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.math.MathHelper;
import net.minecraft.world.World;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.fml.network.FMLPlayMessages;
import net.minecraftforge.fml.network.NetworkHooks;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.ObjectHolder;

@GaiaModElements.ModElement.Tag
public class CherryKernelItem extends GaiaModElements.ModElement {
    @ObjectHolder("gaia:cherry_kernel")
    public static final Item item = null;

    /**
     * Built once at class load and shared by the item, the entity registry list and the renderer
     * handler. The custom client factory resolves to the packet constructor, so clients rebuild
     * the entity from the spawn packet.
     */
    public static final EntityType arrow = (EntityType.Builder.<ArrowCustomEntity>func_220322_a(ArrowCustomEntity::new, EntityClassification.MISC)
            .setShouldReceiveVelocityUpdates(true)
            .setTrackingRange(64)
            .setUpdateInterval(1)
            .setCustomClientFactory(ArrowCustomEntity::new)
            .func_220321_a(0.5f, 0.5f))
            .func_206830_a("projectile_cherry_kernel").setRegistryName("projectile_cherry_kernel");

    public CherryKernelItem(GaiaModElements instance) {
        super(instance, 71);
        // Registering the handler here means the sprite renderer binding is made when the model
        // registry event is posted on the mod bus.
        FMLJavaModLoadingContext.get().getModEventBus().register(new CherryKernelRenderer.ModelRegisterHandler());
    }

    @Override
    public void initElements() {
        elements.items.add(() -> new ItemRanged());
        // The same static type instance goes to the entity registry, so the object used by the
        // renderer and both shoot methods is the registered one.
        elements.entities.add(() -> arrow);
    }

    public static class ItemRanged extends Item {
        public ItemRanged() {
            super(new Item.Properties().func_200916_a(null).func_200917_a(64));
            setRegistryName("cherry_kernel");
        }

        @Override
        public ActionResult<ItemStack> func_77659_a(World world, PlayerEntity entity, Hand hand) {
            entity.func_184598_c(hand);
            return new ActionResult(ActionResultType.SUCCESS, entity.func_184586_b(hand));
        }

        @Override
        public UseAction func_77661_b(ItemStack itemstack) {
            return UseAction.BLOCK;
        }

        @Override
        public int func_77626_a(ItemStack itemstack) {
            return 72000;
        }

        @Override
        public void func_77615_a(ItemStack itemstack, World world, LivingEntity entityLiving, int timeLeft) {
            // Only a ServerPlayerEntity user, with the world flag false, can fire; any other
            // entity type or a true flag does nothing.
            if (!world.field_72995_K && entityLiving instanceof ServerPlayerEntity) {
                ServerPlayerEntity entity = (ServerPlayerEntity) entityLiving;
                // The procedure receives an empty map, and its boolean result alone decides
                // whether anything is fired.
                if (ReturnFalseProcedure.executeProcedure(Collections.emptyMap())) {
                    // Power 0.3, damage 1 and knockback 0; shoot doubles the power, so 0.6 is
                    // passed on to the projectile.
                    ArrowCustomEntity entityarrow = shoot(world, entity, field_77697_d, 0.3f, 1, 0);
                    itemstack.func_222118_a(1, entity, i -> i.func_213334_d(entity.func_184600_cs()));
                    // Set after spawning so that the fired kernel cannot be picked back up.
                    entityarrow.field_70251_a = AbstractArrowEntity.PickupStatus.DISALLOWED;
                }
            }
        }
    }

    @OnlyIn(value = Dist.CLIENT, _interface = IRendersAsItem.class)
    public static class ArrowCustomEntity extends AbstractArrowEntity implements IRendersAsItem {
        /**
         * Used by the client factory; the packet is ignored and the shared arrow type is always
         * used.
         */
        public ArrowCustomEntity(FMLPlayMessages.SpawnEntity packet, World world) {
            super(arrow, world);
        }

        public ArrowCustomEntity(EntityType<? extends ArrowCustomEntity> type, World world) {
            super(type, world);
        }

        public ArrowCustomEntity(EntityType<? extends ArrowCustomEntity> type, double x, double y, double z, World world) {
            super(type, x, y, z, world);
        }

        public ArrowCustomEntity(EntityType<? extends ArrowCustomEntity> type, LivingEntity entity, World world) {
            super(type, entity, world);
        }

        @Override
        public IPacket<?> func_213297_N() {
            // Forge's spawning packet is needed for the custom client factory to be used on the
            // receiving side.
            return NetworkHooks.getEntitySpawningPacket(this);
        }

        @OnlyIn(Dist.CLIENT)
        @Override
        public ItemStack func_184543_l() {
            return new ItemStack(CherryKernelItem.item);
        }

        @Override
        protected ItemStack func_184550_j() {
            // Returns the empty stack constant, so the entity carries no item of its own.
            return ItemStack.field_190927_a;
        }

        @Override
        protected void func_184548_a(LivingEntity entity) {
            super.func_184548_a(entity);
            // Kernels should not stay visibly stuck in the target
            entity.func_85034_r(entity.func_85035_bI() - 1);
        }

        @Override
        public void func_70071_h_() {
            // The parent tick runs first so that the flag tested below reflects this tick's
            // update; when the flag is set, the kernel removes itself.
            super.func_70071_h_();
            if (this.field_70254_i) {
                this.func_70106_y();
            }
        }
    }

    public static ArrowCustomEntity shoot(World world, LivingEntity entity, Random random, float power, double damage, int knockback) {
        ArrowCustomEntity entityarrow = new ArrowCustomEntity(arrow, entity, world);
        // The direction comes from the shooter's vector at partial tick 1.0, read three times. The
        // power is doubled, and the last argument is 0, where the mob overload passes 12.0.
        entityarrow.func_70186_c(entity.func_70676_i(1.0F).field_72450_a, entity.func_70676_i(1.0F).field_72448_b, entity.func_70676_i(1.0F).field_72449_c, power * 2, 0);
        entityarrow.func_174810_b(true);
        entityarrow.func_70243_d(false);
        entityarrow.func_70239_b(damage);
        entityarrow.func_70240_a(knockback);
        world.func_217376_c(entityarrow);
        double x = entity.func_226277_ct_();
        double y = entity.func_226278_cu_();
        double z = entity.func_226281_cx_();
        // Pitch is 1 / (r * 0.5 + 1) + power / 2, with r drawn from [0, 1). At power 0.3 that
        // gives about 0.82 as r nears 1 and 1.15 when r is 0.
        world.func_184148_a(null, x, y, z, ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.llama.spit")),
                SoundCategory.PLAYERS, 1, 1f / (random.nextFloat() * 0.5f + 1f) + power / 2);
        return entityarrow;
    }

    /**
     * Overload for a mob shooting at a target: it uses the shooter's own world, fixed damage 1 and
     * knockback 0, and a fresh Random for the pitch.
     */
    public static ArrowCustomEntity shoot(LivingEntity entity, LivingEntity target) {
        ArrowCustomEntity entityarrow = new ArrowCustomEntity(arrow, entity, entity.field_70170_p);
        double targetY = target.func_226278_cu_() + target.func_70047_e() - 1.1;
        double dx = target.func_226277_ct_() - entity.func_226277_ct_();
        double dz = target.func_226281_cx_() - entity.func_226281_cx_();
        // The vertical aim adds 0.2 of the horizontal distance, so farther targets are aimed
        // higher. With dx 3 and dz 4 the distance is 5 and the lift is 1.0.
        entityarrow.func_70186_c(dx, targetY - entityarrow.func_226278_cu_() + (double) MathHelper.func_76133_a(dx * dx + dz * dz) * 0.2F, dz, 0.6F, 12.0F);
        entityarrow.func_174810_b(true);
        entityarrow.func_70239_b(1);
        entityarrow.func_70240_a(0);
        entityarrow.func_70243_d(false);
        entity.field_70170_p.func_217376_c(entityarrow);
        double x = entity.func_226277_ct_();
        double y = entity.func_226278_cu_();
        double z = entity.func_226281_cx_();
        // Unlike the item overload, the pitch has no power term, so it lies between about 0.67 and
        // 1.
        entity.field_70170_p.func_184148_a(null, x, y, z, ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.llama.spit")),
                SoundCategory.PLAYERS, 1, 1f / (new Random().nextFloat() * 0.5f + 1f));
        return entityarrow;
    }
}
