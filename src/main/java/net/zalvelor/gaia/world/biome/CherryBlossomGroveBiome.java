/*
 * Builds and registers one custom biome, then adds it to Forge's biome dictionary and warm biome
 * list. The constructor hooks a handler onto the mod event bus; when the biome registry event
 * fires, the handler assembles ambience, surface, structure, vegetation and spawn settings into a
 * Biome and stores it in the static biome field. Common setup later reads that field to find the
 * biome's registry key, so registration must happen first. Three nested tree decorator subclasses
 * register their own decorator types when first loaded and change how stock vine and cocoa
 * decorators place blocks.
 */
package net.zalvelor.gaia.world.biome;

import com.google.common.collect.ImmutableList;
import com.mojang.serialization.Codec;

import java.util.List;
import java.util.Random;
import java.util.Set;

import net.zalvelor.gaia.GaiaModElements;
import net.zalvelor.gaia.particle.CherryBlossomLeavesFallingParticle;
import net.minecraft.block.Blocks;
import net.minecraft.client.audio.BackgroundMusicSelector;
import net.minecraft.entity.EntityClassification;
import net.minecraft.entity.EntityType;
import net.minecraft.state.BooleanProperty;
import net.minecraft.util.Direction;
import net.minecraft.util.RegistryKey;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.MutableBoundingBox;
import net.minecraft.util.registry.Registry;
import net.minecraft.util.registry.WorldGenRegistries;
import net.minecraft.world.ISeedReader;
import net.minecraft.world.IWorldWriter;
import net.minecraft.world.biome.Biome;
import net.minecraft.world.biome.BiomeAmbience;
import net.minecraft.world.biome.BiomeGenerationSettings;
import net.minecraft.world.biome.DefaultBiomeFeatures;
import net.minecraft.world.biome.MobSpawnInfo;
import net.minecraft.world.biome.ParticleEffectAmbience;
import net.minecraft.world.gen.GenerationStage;
import net.minecraft.world.gen.blockstateprovider.SimpleBlockStateProvider;
import net.minecraft.world.gen.feature.BaseTreeFeatureConfig;
import net.minecraft.world.gen.feature.Feature;
import net.minecraft.world.gen.feature.FeatureSpread;
import net.minecraft.world.gen.feature.Features;
import net.minecraft.world.gen.feature.ProbabilityConfig;
import net.minecraft.world.gen.feature.TwoLayerFeature;
import net.minecraft.world.gen.feature.structure.StructureFeatures;
import net.minecraft.world.gen.foliageplacer.BlobFoliagePlacer;
import net.minecraft.world.gen.placement.AtSurfaceWithExtraConfig;
import net.minecraft.world.gen.placement.NoiseDependant;
import net.minecraft.world.gen.placement.Placement;
import net.minecraft.world.gen.surfacebuilders.SurfaceBuilder;
import net.minecraft.world.gen.surfacebuilders.SurfaceBuilderConfig;
import net.minecraft.world.gen.treedecorator.CocoaTreeDecorator;
import net.minecraft.world.gen.treedecorator.LeaveVineTreeDecorator;
import net.minecraft.world.gen.treedecorator.TreeDecoratorType;
import net.minecraft.world.gen.treedecorator.TrunkVineTreeDecorator;
import net.minecraft.world.gen.trunkplacer.StraightTrunkPlacer;
import net.minecraftforge.common.BiomeDictionary;
import net.minecraftforge.common.BiomeManager;
import net.minecraftforge.event.RegistryEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.ForgeRegistries;

@GaiaModElements.ModElement.Tag
public class CherryBlossomGroveBiome extends GaiaModElements.ModElement {
	/**
	 * Null until the registry handler runs; init reads it, and the handler treats a non-null value
	 * as already built.
	 */
	public static Biome biome;
	public CherryBlossomGroveBiome(GaiaModElements instance) {
		super(instance, 75);
		// The handler is hooked in the constructor, so this element must exist before the mod bus
		// fires the biome registry event.
		FMLJavaModLoadingContext.get().getModEventBus().register(new BiomeRegisterHandler());
	}

	private static class BiomeRegisterHandler {
		@SubscribeEvent
		public void registerBiomes(RegistryEvent.Register<Biome> event) {
			// On a second dispatch the first biome stays in the field and nothing is registered
			// again.
			if(biome!=null)
				return;

			// CherryBlossomLeavesFallingParticle.particle and the sound named
			// gaia:cherryblossom.biomemusic are read once here, so both must be registered before
			// this event runs; the particle ambience uses chance 0.001.
			BiomeAmbience effects = new BiomeAmbience.Builder().func_235239_a_(12638463).func_235246_b_(4159204)
					.func_235248_c_(329011).func_242539_d(7972607).func_242540_e(-8399489).func_242541_f(-8265304)
					.func_235240_a_(new BackgroundMusicSelector(ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("gaia:cherryblossom.biomemusic")), 12000, 24000, true))
					.func_235244_a_(new ParticleEffectAmbience(CherryBlossomLeavesFallingParticle.particle, 0.001F)).func_235238_a_();
			// Every feature below is appended to this one builder in call order; the first is a
			// tree with straight trunks of 3 to 5 blocks (base 3 plus up to 2) and the three
			// custom decorators, whose construction first loads those classes and so registers
			// their decorator types.
			BiomeGenerationSettings.Builder biomeGenerationSettings = new BiomeGenerationSettings.Builder().func_242517_a(
					SurfaceBuilder.field_215396_G.func_242929_a(new SurfaceBuilderConfig(Blocks.field_196658_i.func_176223_P(), Blocks.field_150346_d.func_176223_P(), Blocks.field_150346_d.func_176223_P())));

			//Structures
			biomeGenerationSettings.func_242516_a(StructureFeatures.field_244145_k);
			biomeGenerationSettings.func_242516_a(StructureFeatures.field_244136_b);

			//Cherry Tree
			biomeGenerationSettings.func_242513_a(GenerationStage.Decoration.VEGETAL_DECORATION,
					Feature.field_236291_c_.func_225566_b_(new BaseTreeFeatureConfig.Builder(
							new SimpleBlockStateProvider(Blocks.field_196617_K.func_176223_P()),
							new SimpleBlockStateProvider(Blocks.field_196642_W.func_176223_P()),
							new BlobFoliagePlacer(FeatureSpread.func_242252_a(2), FeatureSpread.func_242252_a(0), 3),
							new StraightTrunkPlacer(3, 2, 0), new TwoLayerFeature(1, 0, 1)).func_236703_a_(
									ImmutableList.of(CustomLeaveVineTreeDecorator.instance, CustomTrunkVineTreeDecorator.instance, new CustomCocoaTreeDecorator())).
							func_225568_b_()).func_227228_a_(Features.Placements.field_244001_l).func_227228_a_(
							Placement.field_242902_f.func_227446_a_(new AtSurfaceWithExtraConfig(1, 0.1F, 1))));

			//grass
			biomeGenerationSettings.func_242513_a(GenerationStage.Decoration.VEGETAL_DECORATION,
					Feature.field_227248_z_.func_225566_b_(Features.Configs.field_243977_a).func_227228_a_(Features.Placements.field_244002_m).
							func_227228_a_(Placement.field_242900_d.func_227446_a_(new NoiseDependant(-0.8D, 5, 16))));

			biomeGenerationSettings.func_242513_a(GenerationStage.Decoration.VEGETAL_DECORATION,
					Feature.field_203234_at.func_225566_b_(new ProbabilityConfig(0.3F)).func_242731_b(4).func_227228_a_(Features.Placements.field_244003_n));

			biomeGenerationSettings.func_242513_a(GenerationStage.Decoration.VEGETAL_DECORATION,
					Feature.field_227247_y_.func_225566_b_(Features.Configs.field_243980_d).func_227228_a_(Features.Placements.field_244000_k).func_227228_a_(Features.Placements.field_244001_l).func_242731_b(6));
			// Second use of field_227248_z_, with another config and func_242731_b(2) instead of
			// the NoiseDependant values -0.8, 5 and 16 used by the first.
			biomeGenerationSettings
					.func_242513_a(GenerationStage.Decoration.VEGETAL_DECORATION,
							Feature.field_227248_z_.func_225566_b_(Features.Configs.field_243984_h)
									.func_227228_a_(Features.Placements.field_244002_m).func_242731_b(2));
			// These shared default feature sets must be added before the builder is turned into
			// settings inside the Biome builder, or they are left out.
			DefaultBiomeFeatures.func_243738_d(biomeGenerationSettings);
			DefaultBiomeFeatures.func_243750_j(biomeGenerationSettings);
			DefaultBiomeFeatures.func_243742_f(biomeGenerationSettings);
			MobSpawnInfo.Builder mobSpawnInfo = new MobSpawnInfo.Builder().func_242571_a();
			// Spawner entry: weight 20, groups of 2 to 4 of field_220353_aa.
			mobSpawnInfo.func_242575_a(EntityClassification.CREATURE, new MobSpawnInfo.Spawners(EntityType.field_220353_aa, 20, 2, 4));

			// The field is assigned before registration, so init can later read the same object
			// that the registry holds.
			CherryBlossomGroveBiome.biome = (new Biome.Builder().func_205415_a(Biome.RainType.RAIN).func_205419_a(Biome.Category.FOREST).func_205421_a(0.2F).func_205420_b(0.15F).func_205414_c(0.8741F).
					func_205417_d(0.6F).func_235097_a_(effects).func_242458_a(mobSpawnInfo.func_242577_b()).func_242457_a(biomeGenerationSettings.func_242508_a()).func_242455_a());
			// Registered as gaia:cherry_blossom_grove; init looks this object up in
			// WorldGenRegistries to derive its key.
			event.getRegistry().register(CherryBlossomGroveBiome.biome.setRegistryName("gaia:cherry_blossom_grove"));
		}
	}

	/**
	 * Runs at common setup and reads biome, so it relies on the registry event having filled the
	 * field first.
	 */
	@Override
	public void init(FMLCommonSetupEvent event) {
		// Tags the biome's key with FOREST, JUNGLE, LUSH and OVERWORLD.
		BiomeDictionary.addTypes(RegistryKey.func_240903_a_(Registry.field_239720_u_, WorldGenRegistries.field_243657_i.func_177774_c(biome)),new BiomeDictionary.Type[] { BiomeDictionary.Type.FOREST, BiomeDictionary.Type.JUNGLE, BiomeDictionary.Type.LUSH, BiomeDictionary.Type.OVERWORLD});
		// Weight 10 sets the biome's share against the other WARM entries.
		BiomeManager.addBiome(BiomeManager.BiomeType.WARM, new BiomeManager.BiomeEntry(RegistryKey.func_240903_a_(Registry.field_239720_u_, WorldGenRegistries.field_243657_i.func_177774_c(biome)),10));
	}

	/**
	 * All three decorator subclasses share one pattern: a single instance, a unit codec that
	 * always yields it, and a decorator type registered in a static block that runs when the class
	 * is first loaded.
	 */
	private static class CustomLeaveVineTreeDecorator extends LeaveVineTreeDecorator {
		public static final CustomLeaveVineTreeDecorator instance = new CustomLeaveVineTreeDecorator();
		public static Codec<LeaveVineTreeDecorator> codec = Codec.unit(()->instance);
		public static TreeDecoratorType decoratorType = new TreeDecoratorType(codec);
		static {
			decoratorType.setRegistryName("cherry_blossom_grove_lvtd");
			ForgeRegistries.TREE_DECORATOR_TYPES.register(decoratorType);
		}

		@Override
		protected TreeDecoratorType<?> func_230380_a_() { return decoratorType; }

		@Override
		protected void func_227424_a_(IWorldWriter world, BlockPos pos, BooleanProperty state, Set<BlockPos> positions, MutableBoundingBox box) {
			// The given property is ignored; the default state of Blocks.field_150350_a is set at
			// pos through the shared func_227423_a_ helper, and the trunk decorator below does the
			// same.
			func_227423_a_(world, pos, Blocks.field_150350_a.func_176223_P(), positions, box);
		}
	}

	private static class CustomTrunkVineTreeDecorator extends TrunkVineTreeDecorator {
		public static final CustomTrunkVineTreeDecorator instance = new CustomTrunkVineTreeDecorator();
		public static Codec<CustomTrunkVineTreeDecorator> codec = Codec.unit(()->instance);
		public static TreeDecoratorType decoratorType = new TreeDecoratorType(codec);
		static {
			decoratorType.setRegistryName("cherry_blossom_grove_tvtd");
			ForgeRegistries.TREE_DECORATOR_TYPES.register(decoratorType);
		}

		@Override
		protected TreeDecoratorType<?> func_230380_a_() { return decoratorType; }

		@Override
		protected void func_227424_a_(IWorldWriter world, BlockPos pos, BooleanProperty state, Set<BlockPos> positions, MutableBoundingBox box) {
			func_227423_a_(world, pos, Blocks.field_150350_a.func_176223_P(), positions, box);
		}
	}

	private static class CustomCocoaTreeDecorator extends CocoaTreeDecorator {
		public static final CustomCocoaTreeDecorator instance = new CustomCocoaTreeDecorator();
		public static Codec<CustomCocoaTreeDecorator> codec = Codec.unit(()->instance);
		public static TreeDecoratorType decoratorType = new TreeDecoratorType(codec);
		static {
			decoratorType.setRegistryName("cherry_blossom_grove_ctd");
			ForgeRegistries.TREE_DECORATOR_TYPES.register(decoratorType);
		}

		/**
		 * Passes 0.2 to the stock decorator, but the override below rolls its own chance.
		 */
		public CustomCocoaTreeDecorator() { super(0.2F); }
		@Override
		protected TreeDecoratorType<?> func_230380_a_() { return decoratorType; }

		@Override
		public void func_225576_a_(ISeedReader world, Random rand, List<BlockPos> logPos, List<BlockPos> vinePos, Set<BlockPos> positions, MutableBoundingBox box) {
			// One roll per tree: about 20% of trees get any blocks.
			if (rand.nextFloat() < 0.2F) {
				// The first log's height is the base; an empty log list makes get(0) throw.
				int baseY = logPos.get(0).func_177956_o();
				// Keeps logs at most 2 above the base, e.g. base 64 keeps logs at 64, 65 and 66
				// and drops 67.
				logPos.stream().filter((pos) -> pos.func_177956_o() - baseY <= 2).forEach((pos) -> {
					for(Direction direction : Direction.Plane.HORIZONTAL) {
						// Each of the four horizontal sides rolls 25% on its own, so a log gets
						// zero to four blocks.
						if(rand.nextFloat() <= 0.25F) {
							Direction opposite = direction.func_176734_d();
							// The target is shifted by the opposite direction's horizontal offsets
							// with y unchanged, so it stays level with the log.
							BlockPos blockpos = pos.func_177982_a(opposite.func_82601_c(), 0, opposite.func_82599_e());
							if (Feature.func_236297_b_(world, blockpos)) {
								func_227423_a_(world, blockpos, Blocks.field_150350_a.func_176223_P(), positions, box);
							}
						}
					}
				});
			}
		}
	}

}
