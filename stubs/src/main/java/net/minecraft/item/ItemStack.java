// Stand-in for Minecraft.
package net.minecraft.item;

import java.util.function.Consumer;

import net.minecraft.entity.LivingEntity;
import net.minecraft.util.IItemProvider;

public class ItemStack {
    public static final ItemStack field_190927_a = new ItemStack(null, 0);
    private final Item item;
    private int count;

    public ItemStack(IItemProvider item) { this(item, 1); }
    public ItemStack(IItemProvider item, int count) { this.item = item == null ? null : item.func_199767_j(); this.count = count; }
    public Item func_77973_b() { return item; }
    public int func_190916_E() { return count; }
    public void func_190918_g(int amount) { count -= amount; }

    // None of the mod's items can be damaged, so as in the game nothing happens.
    public <T extends LivingEntity> void func_222118_a(int amount, T entity, Consumer<T> onBroken) { }
}
