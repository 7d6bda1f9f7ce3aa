/*
 * Provides a wood block registered as "stripped_cherry_wood" and a block item for it; initElements
 * adds a supplier for each to the shared elements lists. The block's only state property is AXIS.
 * AXIS begins at Y, is chosen from the use context on placement, and swaps X with Z when the block
 * is turned a quarter. The block item needs the static block field to have been filled before its
 * supplier runs.
 */
package net.zalvelor.gaia.block;

import java.util.Collections;
import java.util.List;

import net.zalvelor.gaia.GaiaModElements;
import net.zalvelor.gaia.itemgroup.GaiaItemGroup;
import net.minecraft.block.AbstractBlock;
import net.minecraft.block.Block;
import net.minecraft.block.BlockState;
import net.minecraft.block.SoundType;
import net.minecraft.block.material.Material;
import net.minecraft.item.BlockItem;
import net.minecraft.item.BlockItemUseContext;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.loot.LootContext;
import net.minecraft.state.EnumProperty;
import net.minecraft.state.StateContainer;
import net.minecraft.state.properties.BlockStateProperties;
import net.minecraft.util.Direction;
import net.minecraft.util.Rotation;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IBlockReader;
import net.minecraftforge.registries.ObjectHolder;

@GaiaModElements.ModElement.Tag
public class StrippedCherryWoodBlock extends GaiaModElements.ModElement {
    /**
     * Stays null until Forge assigns the block registered under this name.
     */
    @ObjectHolder("gaia:stripped_cherry_wood")
    public static final Block block = null;

    public StrippedCherryWoodBlock(GaiaModElements instance) {
        super(instance, 5);
    }

    @Override
    public void initElements() {
        elements.blocks.add(() -> new CustomBlock());
        // This supplier must run after block registration; otherwise block is still null and
        // getRegistryName throws. The item shares the block's registry name.
        elements.items.add(() -> new BlockItem(block, new Item.Properties().func_200916_a(GaiaItemGroup.tab)).setRegistryName(block.getRegistryName()));
    }

    public static class CustomBlock extends Block {

        public static final EnumProperty<Direction.Axis> AXIS = BlockStateProperties.field_208148_A;

        public CustomBlock() {
            super(AbstractBlock.Properties.func_200945_a(Material.field_151575_d).func_200947_a(SoundType.field_185848_a).func_200948_a(2, 2).func_235838_a_((s) -> 0));
            // Y is the starting axis; placement through func_196258_a overwrites it.
            this.func_180632_j(this.field_176227_L.func_177621_b().func_206870_a(AXIS, Direction.Axis.Y));
            setRegistryName("stripped_cherry_wood");
        }

        public int func_200011_d(BlockState state, IBlockReader worldIn, BlockPos pos) {
            return 15;
        }

        @Override
        protected void func_206840_a(StateContainer.Builder<Block, BlockState> builder) {
            // AXIS has to be registered with the builder so that the states this block creates
            // carry it.
            builder.func_206894_a(AXIS);
        }

        @Override
        public BlockState func_185499_a(BlockState state, Rotation rot) {
            // A quarter turn maps X to Z and Z to X; for example, an X state turned
            // COUNTERCLOCKWISE_90 becomes Z. Y, or a non-quarter rotation, is returned as given.
            if (rot == Rotation.CLOCKWISE_90 || rot == Rotation.COUNTERCLOCKWISE_90) {
                if (state.func_177229_b(AXIS) == Direction.Axis.X) {
                    return state.func_206870_a(AXIS, Direction.Axis.Z);
                }
                if (state.func_177229_b(AXIS) == Direction.Axis.Z) {
                    return state.func_206870_a(AXIS, Direction.Axis.X);
                }
            }
            return state;
        }

        public BlockState func_196258_a(BlockItemUseContext context) {
            Direction.Axis axis = context.func_196000_l().func_176740_k();
            // AXIS is set to whatever axis the context gives, once per placement.
            return this.func_176223_P().func_206870_a(AXIS, axis);
        }

        public int getFlammability(BlockState state, IBlockReader world, BlockPos pos, Direction face) {
            // Returns the same value, 5, for every state, position and face.
            return 5;
        }

        @Override
        public List<ItemStack> func_220076_a(BlockState state, LootContext.Builder builder) {
            List<ItemStack> dropsOriginal = super.func_220076_a(state, builder);
            // The inherited list is used unchanged unless it is empty. In that case a list holding
            // one stack of this block is returned, so the result always has an entry.
            if (!dropsOriginal.isEmpty())
                return dropsOriginal;
            return Collections.singletonList(new ItemStack(this, 1));
        }
    }
}
