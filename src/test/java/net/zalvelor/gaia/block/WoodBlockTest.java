/*
 * Checks the five wood blocks and the mod's creative tab after one mod load. Each block is placed
 * against several faces and rotated, and its axis property is checked each time. Its drops are
 * then requested, and its item is looked up by the block's registry name to check that item's tab.
 */
package net.zalvelor.gaia.block;

import static org.junit.jupiter.api.Assertions.*;

import java.util.List;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import net.minecraft.block.Block;
import net.minecraft.block.BlockState;
import net.minecraft.item.BlockItemUseContext;
import net.minecraft.item.ItemStack;
import net.minecraft.loot.LootContext;
import net.minecraft.state.properties.BlockStateProperties;
import net.minecraft.util.Direction;
import net.minecraft.util.Direction.Axis;
import net.minecraft.util.Rotation;
import net.minecraftforge.fml.ModLoader;
import net.minecraftforge.registries.ForgeRegistries;
import net.zalvelor.gaia.item.CherryItem;
import net.zalvelor.gaia.item.CherryKernelItem;
import net.zalvelor.gaia.itemgroup.GaiaItemGroup;

class WoodBlockTest {
    static List<Block> woodBlocks;

    @BeforeAll
    static void load() throws Exception {
        ModLoader.load();
        woodBlocks = List.of(PineWoodBlock.block, StrippedPineLogBlock.block, StrippedPineWoodBlock.block, StrippedCherryLogBlock.block, StrippedCherryWoodBlock.block);
    }

    static Axis axis(BlockState state) {
        // Reads the Axis value that a state holds under this property.
        return state.func_177229_b(BlockStateProperties.field_208148_A);
    }

    @Test
    void woodBlocksFollowTheClickedFaceTurnAndDropThemselves() {
        for (Block block : woodBlocks) {
            assertEquals(Axis.Y, axis(block.func_176223_P()));
            assertEquals(Axis.Y, axis(block.func_196258_a(new BlockItemUseContext(Direction.UP))));
            // EAST gives X and NORTH gives Z, so the placed state follows the clicked face's axis,
            // while UP keeps Y.
            BlockState alongX = block.func_196258_a(new BlockItemUseContext(Direction.EAST));
            BlockState alongZ = block.func_196258_a(new BlockItemUseContext(Direction.NORTH));
            assertEquals(Axis.X, axis(alongX));
            assertEquals(Axis.Z, axis(alongZ));

            // A quarter turn swaps X and Z, a half turn leaves X unchanged, and a Y state stays Y
            // under rotation.
            assertEquals(Axis.Z, axis(block.func_185499_a(alongX, Rotation.CLOCKWISE_90)));
            assertEquals(Axis.X, axis(block.func_185499_a(alongZ, Rotation.COUNTERCLOCKWISE_90)));
            assertEquals(Axis.X, axis(block.func_185499_a(alongX, Rotation.CLOCKWISE_180)));
            assertEquals(Axis.Y, axis(block.func_185499_a(block.func_176223_P(), Rotation.CLOCKWISE_90)));

            // Expects exactly one stack of size one, whose item is the one registered under the
            // block's own name, so each block drops itself.
            List<ItemStack> drops = block.func_220076_a(alongX, new LootContext.Builder());
            assertEquals(1, drops.size());
            assertSame(ForgeRegistries.ITEMS.getValue(block.getRegistryName()), drops.get(0).func_77973_b());
            assertEquals(1, drops.get(0).func_190916_E());
        }
    }

    @Test
    void gaiaTabShowsACherryAndHoldsTheBlocksAndTheCherryButNotTheKernel() {
        // Checks the tab's label, its icon item (the cherry) and which items belong to it; the
        // kernel item belongs to no tab.
        assertEquals("tabgaia", GaiaItemGroup.tab.label);
        assertSame(CherryItem.item, GaiaItemGroup.tab.getIcon().func_77973_b());
        for (Block block : woodBlocks)
            assertSame(GaiaItemGroup.tab, ForgeRegistries.ITEMS.getValue(block.getRegistryName()).getGroup());
        assertSame(GaiaItemGroup.tab, CherryItem.item.getGroup());
        assertNull(CherryKernelItem.item.getGroup());
    }
}
