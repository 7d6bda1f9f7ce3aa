/*
 * Exercises eating a cherry, the kernel projectile and the kernel item after one mod load. Eating
 * runs once on a World built with false and once on one built with true. A kernel is then ticked
 * onto a block and toward a living target, and its spawn packet is handled on a new client-side
 * world. The kernel item's use and release are checked last.
 */
package net.zalvelor.gaia.item;

import static org.junit.jupiter.api.Assertions.*;

import java.util.List;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import net.minecraft.block.Blocks;
import net.minecraft.client.renderer.entity.EntityRendererManager;
import net.minecraft.client.renderer.entity.SpriteRenderer;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.item.UseAction;
import net.minecraft.util.ActionResult;
import net.minecraft.util.ActionResultType;
import net.minecraft.util.Hand;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraftforge.fml.ModLoader;
import net.minecraftforge.fml.client.registry.RenderingRegistry;
import net.minecraftforge.fml.network.FMLPlayMessages;
import net.minecraftforge.registries.ForgeRegistries;
import net.zalvelor.gaia.item.CherryKernelItem.ArrowCustomEntity;

class CherryKernelTest {
    @BeforeAll
    static void load() throws Exception {
        ModLoader.load();
    }

    @Test
    void eatingACherryFeedsTheEaterWhoSpitsAKernelOnlyOnTheServer() {
        World server = new World(false);
        PlayerEntity eater = new PlayerEntity(server);
        eater.foodLevel = 10;
        // Yaw -90 makes the look vector point along +X: with the Entity formula, -sin(-90°)·cos(0)
        // = 1 and cos(-90°)·cos(0) = 0, so the kernel should fly along X only.
        eater.rotationYaw = -90;
        ItemStack cherries = new ItemStack(CherryItem.item, 3);
        assertEquals(16, CherryItem.item.func_77626_a(cherries));

        CherryItem.item.func_77654_b(cherries, server, eater);
        assertEquals(2, cherries.func_190916_E());
        // One of the three cherries is used up and the food level rises from 10 to 12.
        assertEquals(12, eater.foodLevel);
        assertEquals(1, server.entities.size());
        ArrowCustomEntity kernel = (ArrowCustomEntity) server.entities.get(0);
        assertSame(CherryKernelItem.arrow, kernel.type);
        assertSame(eater, kernel.func_234616_v_());
        // Only the X component is nonzero, matching the +X look set by the yaw above, and its size
        // is 0.6.
        assertEquals(0.6, kernel.motion.field_72450_a, 1e-6);
        assertEquals(0, kernel.motion.field_72448_b, 1e-6);
        assertEquals(0, kernel.motion.field_72449_c, 1e-6);
        assertEquals(List.of(ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.llama.spit"))), server.sounds);

        World client = new World(true);
        // On this world the stack still shrinks but no kernel appears, because the spit procedure
        // acts only when field_72995_K is false.
        CherryItem.item.func_77654_b(cherries, client, new PlayerEntity(client));
        assertEquals(1, cherries.func_190916_E());
        assertTrue(client.entities.isEmpty());
    }

    @Test
    void kernelLandsHitsWithoutStickingAndSpawnsOnTheClientAsTheItem() {
        World world = new World(false);
        world.func_180501_a(new BlockPos(0, 0, 0), Blocks.field_150346_d.func_176223_P(), 3);
        ArrowCustomEntity landing = new ArrowCustomEntity(CherryKernelItem.arrow, 0.5, 1.5, 0.5, world);
        // A block at the origin lies just under a kernel at height 1.5, and after a single tick
        // the kernel must already be removed.
        landing.func_70186_c(0, -1, 0, 1, 0);
        landing.func_70071_h_();
        assertTrue(landing.removed);

        PlayerEntity shooter = new PlayerEntity(world);
        LivingEntity target = new LivingEntity(EntityType.field_220353_aa, world);
        target.setPosition(3, 0, 0);
        target.eyeHeight = 1.62F;
        world.func_217376_c(target);
        // The target stands 3 blocks along +X with eye height 1.62, so a kernel aimed at it must
        // get positive X motion.
        ArrowCustomEntity kernel = CherryKernelItem.shoot(shooter, target);
        assertTrue(world.entities.contains(kernel));
        assertTrue(kernel.motion.field_72450_a > 0);
        // The kernel gets at most 20 ticks to reach the target. Hitting must remove it, and the
        // target's count checked below must stay 0, since a kernel hits without sticking.
        for (int tick = 0; tick < 20 && !kernel.removed; tick++)
            kernel.func_70071_h_();
        assertTrue(kernel.removed);
        assertEquals(0, target.func_85035_bI());

        // The kernel's packet must be Forge's SpawnEntity message, and handling it on a new
        // client-side world must rebuild a kernel of the same type at the same X.
        Entity copy = ((FMLPlayMessages.SpawnEntity) kernel.func_213297_N()).handle(new World(true));
        assertTrue(copy instanceof ArrowCustomEntity);
        assertSame(CherryKernelItem.arrow, copy.type);
        assertEquals(kernel.func_226277_ct_(), copy.func_226277_ct_());
        assertSame(CherryKernelItem.item, kernel.func_184543_l().func_77973_b());
        assertSame(ItemStack.field_190927_a, kernel.func_184550_j());
        assertTrue(RenderingRegistry.FACTORIES.get(CherryKernelItem.arrow).createRenderFor(new EntityRendererManager()) instanceof SpriteRenderer);
    }

    @Test
    void kernelItemIsHeldInUseAndItsReleaseFiresNothing() {
        World world = new World(false);
        ServerPlayerEntity player = new ServerPlayerEntity(world);
        ItemStack stack = new ItemStack(CherryKernelItem.item);
        player.setHeldItem(Hand.MAIN_HAND, stack);
        ActionResult<ItemStack> result = CherryKernelItem.item.func_77659_a(world, player, Hand.MAIN_HAND);
        assertEquals(ActionResultType.SUCCESS, result.type);
        assertSame(stack, result.result);
        assertEquals(Hand.MAIN_HAND, player.func_184600_cs());
        assertEquals(UseAction.BLOCK, CherryKernelItem.item.func_77661_b(stack));
        assertEquals(72000, CherryKernelItem.item.func_77626_a(stack));

        // Releasing after 10 of the 72000 ticks (71990 left) must spawn nothing.
        CherryKernelItem.item.func_77615_a(stack, world, player, 71990);
        assertTrue(world.entities.isEmpty());
    }
}
