// Stand-in for Minecraft.
package net.minecraft.item;

import java.util.Random;

import net.minecraft.block.BlockState;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.util.ActionResult;
import net.minecraft.util.ActionResultType;
import net.minecraft.util.Hand;
import net.minecraft.util.IItemProvider;
import net.minecraft.world.World;
import net.minecraftforge.registries.ForgeRegistryEntry;

public class Item extends ForgeRegistryEntry<Item> implements IItemProvider {
    protected static final Random field_77697_d = new Random();
    private final ItemGroup group;
    private final Food food;

    public Item(Item.Properties properties) { group = properties.group; food = properties.food; }
    public ItemGroup getGroup() { return group; }

    @Override
    public Item func_199767_j() { return this; }
    public int func_77619_b() { return 0; }
    public int func_77626_a(ItemStack stack) { return food != null ? 32 : 0; }
    public float func_150893_a(ItemStack stack, BlockState state) { return 1.0F; }
    public UseAction func_77661_b(ItemStack stack) { return food != null ? UseAction.EAT : UseAction.NONE; }

    public ActionResult<ItemStack> func_77659_a(World world, PlayerEntity player, Hand hand) {
        // Always passes, even for food, unlike Minecraft, where edible food starts being used.
        return new ActionResult<>(ActionResultType.PASS, player.func_184586_b(hand));
    }

    public void func_77615_a(ItemStack stack, World world, LivingEntity entity, int timeLeft) { }

    public ItemStack func_77654_b(ItemStack stack, World world, LivingEntity entity) {
        // Only hunger is added, capped at 20; Minecraft also adds saturation and leaves the stack
        // whole for a creative player.
        if (food != null) {
            if (entity instanceof PlayerEntity)
                ((PlayerEntity) entity).foodLevel = Math.min(20, ((PlayerEntity) entity).foodLevel + food.hunger);
            stack.func_190918_g(1);
        }
        return stack;
    }

    public static class Properties {
        private ItemGroup group;
        private Food food;

        public Properties func_200916_a(ItemGroup group) { this.group = group; return this; }
        public Properties func_200917_a(int maxStackSize) { return this; }
        public Properties func_208103_a(Rarity rarity) { return this; }
        public Properties func_221540_a(Food food) { this.food = food; return this; }
    }
}
