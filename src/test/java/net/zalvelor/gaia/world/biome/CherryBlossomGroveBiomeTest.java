/*
 * Checks the Cherry Blossom Grove biome's settings, its registration and its three tree
 * decorators. The first test reposts the biome registry event to show the biome is registered
 * once. It then reads climate, colours, music, particle, features, spawns and Forge's biome lists.
 * The second test builds a four-log trunk with two leaves in a fresh world, runs each decorator on
 * it and checks the positions each one adds.
 */
package net.zalvelor.gaia.world.biome;

import static org.junit.jupiter.api.Assertions.*;

import java.util.EnumSet;
import java.util.HashSet;
import java.util.List;
import java.util.Random;
import java.util.Set;
import java.util.stream.Collectors;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import net.minecraft.block.Blocks;
import net.minecraft.entity.EntityClassification;
import net.minecraft.util.RegistryKey;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.MutableBoundingBox;
import net.minecraft.util.registry.Registry;
import net.minecraft.world.World;
import net.minecraft.world.biome.Biome;
import net.minecraft.world.biome.BiomeAmbience;
import net.minecraft.world.biome.MobSpawnInfo;
import net.minecraft.world.gen.GenerationStage;
import net.minecraft.world.gen.feature.BaseTreeFeatureConfig;
import net.minecraft.world.gen.feature.ConfiguredFeature;
import net.minecraft.world.gen.feature.Feature;
import net.minecraft.world.gen.treedecorator.TreeDecorator;
import net.minecraftforge.common.BiomeDictionary;
import net.minecraftforge.common.BiomeManager;
import net.minecraftforge.event.RegistryEvent;
import net.minecraftforge.fml.ModLoader;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.ForgeRegistries;
import net.zalvelor.gaia.particle.CherryBlossomLeavesFallingParticle;

class CherryBlossomGroveBiomeTest {
    static final ResourceLocation GROVE = new ResourceLocation("gaia:cherry_blossom_grove");

    @BeforeAll
    static void load() throws Exception {
        ModLoader.load();
    }

    static TreeDecorator decorator(String name) {
        // Looks up a tree decorator type by name and decodes its codec with no input. The result
        // is compared with assertSame against the decorators held in the biome's tree config.
        return ForgeRegistries.TREE_DECORATOR_TYPES.getValue(new ResourceLocation(name)).codec.decode();
    }

    @Test
    void groveRegistersOnceWithItsSettingsAndJoinsTheWarmForests() {
        Biome biome = CherryBlossomGroveBiome.biome;
        // Posting the biome registry event a second time must not build a new biome: the holder
        // keeps the same instance, and the registry maps the grove name to it.
        FMLJavaModLoadingContext.get().getModEventBus().post(new RegistryEvent.Register<>(ForgeRegistries.BIOMES));
        assertSame(biome, CherryBlossomGroveBiome.biome);
        assertSame(biome, ForgeRegistries.BIOMES.getValue(GROVE));

        assertEquals(List.of(Biome.RainType.RAIN, Biome.Category.FOREST, 0.2F, 0.15F, 0.8741F, 0.6F),
                List.of(biome.precipitation, biome.category, biome.depth, biome.scale, biome.temperature, biome.downfall));
        BiomeAmbience ambience = biome.ambience;
        assertEquals(List.of(12638463, 4159204, 329011, 7972607, -8399489, -8265304),
                List.of(ambience.fogColor, ambience.waterColor, ambience.waterFogColor, ambience.skyColor, ambience.foliageColor, ambience.grassColor));
        assertNotNull(ambience.music.sound);
        assertSame(ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("gaia:cherryblossom.biomemusic")), ambience.music.sound);
        assertEquals(List.of(12000, 24000), List.of(ambience.music.minDelay, ambience.music.maxDelay));
        assertNotNull(ambience.particle.particle);
        assertSame(CherryBlossomLeavesFallingParticle.particle, ambience.particle.particle);
        assertEquals(0.001F, ambience.particle.probability);

        List<ConfiguredFeature> vegetal = biome.generation.features.get(GenerationStage.Decoration.VEGETAL_DECORATION);
        // There are five vegetal features. The first carries a BaseTreeFeatureConfig with three
        // decorators, the first two being the gaia lvtd and tvtd decorators.
        assertEquals(5, vegetal.size());
        assertSame(Feature.field_236291_c_, vegetal.get(0).feature);
        List<TreeDecorator> decorators = ((BaseTreeFeatureConfig) vegetal.get(0).config).decorators;
        assertEquals(3, decorators.size());
        assertSame(decorator("gaia:cherry_blossom_grove_lvtd"), decorators.get(0));
        assertSame(decorator("gaia:cherry_blossom_grove_tvtd"), decorators.get(1));
        // The first creature spawner has weight 20 and spawns groups of 2 to 4.
        MobSpawnInfo.Spawners spawner = biome.spawns.spawners.get(EntityClassification.CREATURE).get(0);
        assertEquals(List.of(20, 2, 4), List.of(spawner.weight, spawner.minCount, spawner.maxCount));

        RegistryKey<Biome> key = RegistryKey.func_240903_a_(Registry.field_239720_u_, GROVE);
        assertEquals(EnumSet.of(BiomeDictionary.Type.FOREST, BiomeDictionary.Type.JUNGLE, BiomeDictionary.Type.LUSH, BiomeDictionary.Type.OVERWORLD),
                BiomeDictionary.getTypes(key));
        // The grove's key must appear in the WARM list exactly once, with weight 10.
        List<BiomeManager.BiomeEntry> warm = BiomeManager.getBiomes(BiomeManager.BiomeType.WARM).stream().filter(e -> e.key.equals(key)).collect(Collectors.toList());
        assertEquals(1, warm.size());
        assertEquals(10, warm.get(0).weight);
    }

    @Test
    void decoratorsWriteAirOnTheFreeSidesTheyPick() {
        World world = new World(false);
        // Builds a trunk of four logs from y 0 to 3 at x = z = 0, with leaves on top at (0,4,0)
        // and beside the top log at (1,3,0), plus one extra block at (-1,0,0).
        List<BlockPos> logs = List.of(new BlockPos(0, 0, 0), new BlockPos(0, 1, 0), new BlockPos(0, 2, 0), new BlockPos(0, 3, 0));
        List<BlockPos> leaves = List.of(new BlockPos(0, 4, 0), new BlockPos(1, 3, 0));
        logs.forEach(pos -> world.func_180501_a(pos, Blocks.field_196617_K.func_176223_P(), 3));
        leaves.forEach(pos -> world.func_180501_a(pos, Blocks.field_196642_W.func_176223_P(), 3));
        world.func_180501_a(new BlockPos(-1, 0, 0), Blocks.field_150346_d.func_176223_P(), 3);

        Set<BlockPos> vines = new HashSet<>();
        // lvtd adds each free horizontal neighbour of each leaf. (0,4,0) has all four sides free,
        // while (1,3,0) loses its -X side to the log at (0,3,0) and keeps three, giving seven
        // positions in all.
        decorator("gaia:cherry_blossom_grove_lvtd").func_225576_a_(world, new Random(), logs, leaves, vines, new MutableBoundingBox());
        assertEquals(Set.of(new BlockPos(0, 4, -1), new BlockPos(1, 4, 0), new BlockPos(0, 4, 1), new BlockPos(-1, 4, 0),
                new BlockPos(1, 3, -1), new BlockPos(2, 3, 0), new BlockPos(1, 3, 1)), vines);

        Set<BlockPos> trunkVines = new HashSet<>();
        // tvtd takes the free horizontal sides of the logs: 4 logs × 4 sides = 16, minus the leaf
        // at (1,3,0) and the block at (-1,0,0), leaves 14.
        decorator("gaia:cherry_blossom_grove_tvtd").func_225576_a_(world, new Random(), logs, leaves, trunkVines, new MutableBoundingBox());
        assertEquals(14, trunkVines.size());
        assertTrue(!trunkVines.contains(new BlockPos(1, 3, 0)) && !trunkVines.contains(new BlockPos(-1, 0, 0)));

        Set<BlockPos> cocoa = new HashSet<>();
        MutableBoundingBox box = new MutableBoundingBox();
        // Fixing nextFloat at 0, and at 0.5 in the second run, pins the decorator's random rolls,
        // so one run gives the full set and the other gives none.
        decorator("gaia:cherry_blossom_grove_ctd").func_225576_a_(world, new Random() {
            @Override
            public float nextFloat() {
                return 0;
            }
        }, logs, leaves, cocoa, box);
        // The three lowest logs × 4 sides = 12, minus the occupied (-1,0,0), gives 11. The box
        // then grows to cover them, from (-1,0,-1) to (1,2,1).
        assertEquals(11, cocoa.size());
        assertTrue(cocoa.stream().allMatch(pos -> pos.func_177956_o() <= 2 && world.func_180495_p(pos).func_177230_c() == Blocks.field_150350_a));
        assertEquals(List.of(-1, 0, -1, 1, 2, 1), List.of(box.minX, box.minY, box.minZ, box.maxX, box.maxY, box.maxZ));

        Set<BlockPos> none = new HashSet<>();
        decorator("gaia:cherry_blossom_grove_ctd").func_225576_a_(world, new Random() {
            @Override
            public float nextFloat() {
                return 0.5F;
            }
        }, logs, leaves, none, new MutableBoundingBox());
        assertTrue(none.isEmpty());
    }
}
