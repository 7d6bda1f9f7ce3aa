// Stand-in for Forge's mod loading at the game's start.
package net.minecraftforge.fml;

import java.lang.reflect.Field;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Collections;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import org.objectweb.asm.AnnotationVisitor;
import org.objectweb.asm.ClassReader;
import org.objectweb.asm.ClassVisitor;
import org.objectweb.asm.FieldVisitor;
import org.objectweb.asm.Opcodes;
import org.objectweb.asm.Type;

import net.minecraftforge.client.event.ModelRegistryEvent;
import net.minecraftforge.event.RegistryEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.fml.loading.moddiscovery.ModFileInfo;
import net.minecraftforge.forgespi.language.ModFileScanData;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.ForgeRegistryEntry;
import net.minecraftforge.registries.IForgeRegistry;
import net.minecraftforge.registries.ObjectHolder;
import net.minecraft.util.ResourceLocation;
import sun.misc.Unsafe;

public class ModLoader {
    /**
     * Only these six registries get Register events and holder filling; Forge fires them for every
     * registry, tree decorator types too.
     */
    private static final List<IForgeRegistry<?>> REGISTRIES = List.of(ForgeRegistries.BLOCKS, ForgeRegistries.ITEMS, ForgeRegistries.ENTITIES,
            ForgeRegistries.PARTICLE_TYPES, ForgeRegistries.SOUND_EVENTS, ForgeRegistries.BIOMES);
    private static boolean loaded;

    public static void main(String[] args) throws Exception {
        load();
        for (IForgeRegistry<?> registry : Stream.concat(REGISTRIES.stream(), Stream.of(ForgeRegistries.TREE_DECORATOR_TYPES)).collect(Collectors.toList()))
            System.out.println(registry.getRegistryName() + ": " + registry.getValues().stream().map(v -> ((ForgeRegistryEntry<?>) v).getRegistryName())
                    .filter(name -> ModList.get().getModFileById(name.getNamespace()) != null).collect(Collectors.toList()));
    }

    public static synchronized void load() throws Exception {
        if (loaded)
            return;
        loaded = true;
        // Each mod goes through every phase before the next is read, while Forge runs each phase
        // across all mods.
        for (URL url : Collections.list(ModLoader.class.getClassLoader().getResources("META-INF/mods.toml"))) {
            Path toml = Paths.get(url.toURI());
            // Only the first modId in a mods.toml counts; Forge loads every mod the file lists.
            Matcher modId = Pattern.compile("modId\\s*=\\s*\"([^\"]+)\"").matcher(Files.readString(toml));
            modId.find();
            ModFileInfo file = new ModFileInfo();
            ModList.get().files.put(modId.group(1), file);
            try (Stream<Path> paths = Files.walk(toml.getParent().getParent())) {
                for (Path path : (Iterable<Path>) paths.filter(p -> p.toString().endsWith(".class"))::iterator)
                    scan(new ClassReader(Files.readAllBytes(path)), file.getScanResult());
            }
            FMLJavaModLoadingContext context = new FMLJavaModLoadingContext(modId.group(1));
            FMLJavaModLoadingContext.current = context;
            for (ModFileScanData.AnnotationData data : file.getScanResult().getAnnotations())
                if (data.getAnnotationType().equals(Type.getType(Mod.class)))
                    Class.forName(data.getClassType().getClassName()).getConstructor().newInstance();
            for (IForgeRegistry<?> registry : REGISTRIES) {
                context.getModEventBus().post(new RegistryEvent.Register<>(registry));
                fillObjectHolders(file.getScanResult(), registry);
            }
            context.getModEventBus().post(new FMLCommonSetupEvent());
            // Posted here on every run; Forge fires it only on the client.
            context.getModEventBus().post(new ModelRegistryEvent());
        }
    }

    private static void scan(ClassReader reader, ModFileScanData data) {
        Type type = Type.getObjectType(reader.getClassName());
        // Method annotations are not recorded, unlike in Forge's scan.
        reader.accept(new ClassVisitor(Opcodes.ASM9) {
            @Override
            public AnnotationVisitor visitAnnotation(String descriptor, boolean visible) {
                data.getAnnotations().add(new ModFileScanData.AnnotationData(Type.getType(descriptor), type, null));
                return null;
            }

            @Override
            public FieldVisitor visitField(int access, String name, String descriptor, String signature, Object value) {
                return new FieldVisitor(Opcodes.ASM9) {
                    @Override
                    public AnnotationVisitor visitAnnotation(String annotation, boolean visible) {
                        data.getAnnotations().add(new ModFileScanData.AnnotationData(Type.getType(annotation), type, name));
                        return null;
                    }
                };
            }
        }, ClassReader.SKIP_CODE);
    }

    // The holders are static final, as in Forge, so only Unsafe can set them.
    private static void fillObjectHolders(ModFileScanData data, IForgeRegistry<?> registry) throws Exception {
        Field theUnsafe = Unsafe.class.getDeclaredField("theUnsafe");
        theUnsafe.setAccessible(true);
        Unsafe unsafe = (Unsafe) theUnsafe.get(null);
        for (ModFileScanData.AnnotationData holder : data.getAnnotations()) {
            // Class-level holders are skipped; Forge also fills a holder class's public static
            // final fields.
            if (holder.getAnnotationType().equals(Type.getType(ObjectHolder.class)) && holder.getMemberName() != null) {
                Field field = Class.forName(holder.getClassType().getClassName()).getDeclaredField(holder.getMemberName());
                if (field.getType().isAssignableFrom(registry.getRegistrySuperType()))
                    unsafe.putObject(unsafe.staticFieldBase(field), unsafe.staticFieldOffset(field),
                            registry.getValue(new ResourceLocation(field.getAnnotation(ObjectHolder.class).value())));
            }
        }
    }
}
