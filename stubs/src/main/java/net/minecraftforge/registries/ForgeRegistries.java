// Stand-in for Forge.
package net.minecraftforge.registries;

import net.minecraft.block.Block;
import net.minecraft.entity.EntityType;
import net.minecraft.item.Item;
import net.minecraft.particles.ParticleType;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.SoundEvent;
import net.minecraft.world.biome.Biome;
import net.minecraft.world.gen.treedecorator.TreeDecoratorType;

public class ForgeRegistries {
    public static final IForgeRegistry<Block> BLOCKS = new IForgeRegistry<>("block", Block.class);
    public static final IForgeRegistry<Item> ITEMS = new IForgeRegistry<>("item", Item.class);
    public static final IForgeRegistry<EntityType<?>> ENTITIES = new IForgeRegistry<>("entity_type", EntityType.class);
    public static final IForgeRegistry<ParticleType<?>> PARTICLE_TYPES = new IForgeRegistry<>("particle_type", ParticleType.class);
    public static final IForgeRegistry<SoundEvent> SOUND_EVENTS = new IForgeRegistry<>("sound_event", SoundEvent.class);
    public static final IForgeRegistry<Biome> BIOMES = new IForgeRegistry<>("worldgen/biome", Biome.class);
    public static final IForgeRegistry<TreeDecoratorType<?>> TREE_DECORATOR_TYPES = new IForgeRegistry<>("worldgen/tree_decorator_type", TreeDecoratorType.class);

    static {
        // Only this one vanilla sound is filled in beforehand; Forge's registries start with every
        // vanilla entry.
        SOUND_EVENTS.register(new SoundEvent(new ResourceLocation("entity.llama.spit")).setRegistryName("minecraft:entity.llama.spit"));
    }
}
