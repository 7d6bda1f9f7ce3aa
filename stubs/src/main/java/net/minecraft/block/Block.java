// Stand-in for Minecraft.
package net.minecraft.block;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.item.BlockItem;
import net.minecraft.item.BlockItemUseContext;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.loot.LootContext;
import net.minecraft.state.Property;
import net.minecraft.state.StateContainer;
import net.minecraft.util.IItemProvider;
import net.minecraft.util.Rotation;

public class Block extends AbstractBlock implements IItemProvider {
    protected final StateContainer<Block, BlockState> field_176227_L;
    private BlockState defaultState;

    public Block(AbstractBlock.Properties properties) {
        StateContainer.Builder<Block, BlockState> builder = new StateContainer.Builder<>();
        func_206840_a(builder);
        Map<Property<?>, Comparable<?>> values = new HashMap<>();
        for (Property<?> property : builder.properties)
            values.put(property, property.values.get(0));
        field_176227_L = new StateContainer<>(new BlockState(this, values));
        defaultState = field_176227_L.func_177621_b();
    }

    protected void func_206840_a(StateContainer.Builder<Block, BlockState> builder) { }
    protected final void func_180632_j(BlockState state) { defaultState = state; }
    public final BlockState func_176223_P() { return defaultState; }
    public BlockState func_196258_a(BlockItemUseContext context) { return func_176223_P(); }
    public BlockState func_185499_a(BlockState state, Rotation rotation) { return state; }

    // The mod ships no loot tables, so the table's answer is empty.
    public List<ItemStack> func_220076_a(BlockState state, LootContext.Builder builder) { return Collections.emptyList(); }

    @Override
    public Item func_199767_j() { return BlockItem.BLOCK_TO_ITEM.get(this); }
}
