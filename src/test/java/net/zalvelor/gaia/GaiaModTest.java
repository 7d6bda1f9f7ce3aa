/*
 * Loads the mod once and checks, registry by registry, which gaia entries exist and in what order.
 * The helpers filter a registry down to the gaia namespace and turn entries into name strings.
 * Each assertion therefore compares either identities with the static holder fields or full
 * registry names.
 */
package net.zalvelor.gaia;

import static org.junit.jupiter.api.Assertions.*;

import java.util.List;
import java.util.stream.Collectors;

import org.junit.jupiter.api.Test;

import net.minecraft.util.ResourceLocation;
import net.minecraftforge.fml.ModLoader;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.ForgeRegistryEntry;
import net.minecraftforge.registries.IForgeRegistry;
import net.zalvelor.gaia.block.PineWoodBlock;
import net.zalvelor.gaia.block.StrippedCherryLogBlock;
import net.zalvelor.gaia.block.StrippedCherryWoodBlock;
import net.zalvelor.gaia.block.StrippedPineLogBlock;
import net.zalvelor.gaia.block.StrippedPineWoodBlock;
import net.zalvelor.gaia.item.CherryItem;
import net.zalvelor.gaia.item.CherryKernelItem;

class GaiaModTest {
    /**
     * Keeps the registry's iteration order and drops every entry whose namespace is not gaia, so
     * the lists below hold only this mod's entries.
     */
    static List<Object> gaia(IForgeRegistry<?> registry) {
        return registry.getValues().stream().filter(entry -> ((ForgeRegistryEntry<?>) entry).getRegistryName().getNamespace().equals("gaia"))
                .collect(Collectors.toList());
    }

    static List<String> names(List<Object> entries) {
        return entries.stream().map(entry -> ((ForgeRegistryEntry<?>) entry).getRegistryName().toString()).collect(Collectors.toList());
    }

    @Test
    void loadingRegistersTheElementsInSortOrderAndFillsTheHolders() throws Exception {
        ModLoader.load();
        // Blocks are expected in sort order, not alphabetically: the cherry blocks come before the
        // pine ones. The static holder fields must already point at the registered instances.
        assertEquals(List.of(StrippedCherryLogBlock.block, StrippedCherryWoodBlock.block, PineWoodBlock.block, StrippedPineLogBlock.block,
                StrippedPineWoodBlock.block), gaia(ForgeRegistries.BLOCKS));
        assertEquals(List.of("gaia:stripped_cherry_log", "gaia:stripped_cherry_wood", "gaia:pine_wood", "gaia:stripped_pine_log",
                "gaia:stripped_pine_wood"), names(gaia(ForgeRegistries.BLOCKS)));
        List<Object> items = gaia(ForgeRegistries.ITEMS);
        assertEquals(List.of("gaia:stripped_cherry_log", "gaia:stripped_cherry_wood", "gaia:cherry", "gaia:pine_wood", "gaia:stripped_pine_log",
                "gaia:stripped_pine_wood", "gaia:cherry_kernel"), names(items));
        // Index 2 is the cherry and index 6 the kernel, so these identity checks depend on the
        // item order asserted just above.
        assertSame(CherryItem.item, items.get(2));
        assertSame(CherryKernelItem.item, items.get(6));
        assertEquals(List.of(CherryKernelItem.arrow), gaia(ForgeRegistries.ENTITIES));
        assertEquals(List.of("gaia:projectile_cherry_kernel"), names(gaia(ForgeRegistries.ENTITIES)));
        assertEquals(List.of("gaia:cherryblossom.biomemusic"), names(gaia(ForgeRegistries.SOUND_EVENTS)));
        assertEquals(List.of("gaia:cherry_blossom_leaves_falling"), names(gaia(ForgeRegistries.PARTICLE_TYPES)));
        assertEquals(List.of("gaia:cherry_blossom_grove"), names(gaia(ForgeRegistries.BIOMES)));
    }
}
