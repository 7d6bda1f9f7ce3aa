/*
 * Builds the mod's element objects by reflection and holds what GaiaMod registers later. The
 * constructor reads Forge's annotation scan of the gaia mod file and instantiates every class
 * carrying ModElement.Tag. It then sorts the instances by sortid and calls initElements on each,
 * so every element already exists when the first initElements runs. The supplier lists and the
 * sound map are read back at registry time.
 */
package net.zalvelor.gaia;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Supplier;

import org.objectweb.asm.Type;

import net.minecraft.block.Block;
import net.minecraft.entity.EntityType;
import net.minecraft.item.Item;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.SoundEvent;
import net.minecraftforge.event.RegistryEvent;
import net.minecraftforge.fml.ModList;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.forgespi.language.ModFileScanData;

/**
 * Finds the mod's elements (the classes tagged with ModElement.Tag), builds them in sortid order,
 * and collects what they register.
 */
public class GaiaModElements {
    public final List<Supplier<Block>> blocks = new ArrayList<>();
    public final List<Supplier<Item>> items = new ArrayList<>();
    public final List<Supplier<EntityType<?>>> entities = new ArrayList<>();
    private final List<ModElement> elements = new ArrayList<>();
    private final Map<ResourceLocation, SoundEvent> sounds = new HashMap<>();

    public GaiaModElements() {
        // The biome music sound goes in before the scan, keyed by the same name it was built with,
        // and registerSounds sets that key as its registry name.
        sounds.put(new ResourceLocation("gaia", "cherryblossom.biomemusic"), new SoundEvent(new ResourceLocation("gaia", "cherryblossom.biomemusic")));
        try {
            for (ModFileScanData.AnnotationData annotationData : ModList.get().getModFileById("gaia").getFile().getScanResult().getAnnotations()) {
                if (annotationData.getAnnotationType().equals(Type.getType(ModElement.Tag.class))) {
                    Class<?> clazz = Class.forName(annotationData.getClassType().getClassName());
                    // Each tagged class needs a public constructor taking GaiaModElements. A
                    // missing one ends construction with the IllegalStateException below, and a
                    // class that is not a ModElement fails the cast.
                    elements.add((ModElement) clazz.getConstructor(GaiaModElements.class).newInstance(this));
                }
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Cannot build the mod elements", e);
        }
        // Sorting makes initElements and the later init calls run from the lowest sortid up,
        // whatever order the scan returned.
        Collections.sort(elements);
        elements.forEach(ModElement::initElements);
    }

    public void registerSounds(RegistryEvent.Register<SoundEvent> event) {
        for (Map.Entry<ResourceLocation, SoundEvent> sound : sounds.entrySet())
            event.getRegistry().register(sound.getValue().setRegistryName(sound.getKey()));
    }

    public List<ModElement> getElements() {
        return elements;
    }

    public static class ModElement implements Comparable<ModElement> {
        @Retention(RetentionPolicy.RUNTIME)
        public @interface Tag {
        }

        protected final GaiaModElements elements;
        protected final int sortid;

        public ModElement(GaiaModElements elements, int sortid) {
            this.elements = elements;
            this.sortid = sortid;
        }

        public void initElements() {
        }

        public void init(FMLCommonSetupEvent event) {
        }

        @Override
        public int compareTo(ModElement other) {
            // Sorts ascending by sortid. For example, 10 against 76 gives -66, so the element with
            // 10 comes first. Equal ids give 0 and keep their scan order, because Collections.sort
            // is stable.
            return sortid - other.sortid;
        }
    }
}
