// Stand-in for Minecraft.
package net.minecraft.entity;

import java.util.EnumMap;
import java.util.Map;

import net.minecraft.item.ItemStack;
import net.minecraft.util.Hand;
import net.minecraft.world.World;

public class LivingEntity extends Entity {
    private final Map<Hand, ItemStack> heldItems = new EnumMap<>(Hand.class);
    private Hand activeHand;
    private int arrowCount;

    public LivingEntity(EntityType<? extends LivingEntity> type, World world) { super(type, world); }
    public void setHeldItem(Hand hand, ItemStack stack) { heldItems.put(hand, stack); }
    public ItemStack func_184586_b(Hand hand) { return heldItems.getOrDefault(hand, ItemStack.field_190927_a); }
    /**
     * Only records the hand, unlike Minecraft, which also starts using the held stack and skips an
     * empty hand.
     */
    public void func_184598_c(Hand hand) { activeHand = hand; }
    public Hand func_184600_cs() { return activeHand; }

    // Only the client draws the break animation.
    public void func_213334_d(Hand hand) { }
    public void func_85034_r(int count) { arrowCount = count; }
    public int func_85035_bI() { return arrowCount; }
}
