// Stand-in for Minecraft.
package net.minecraft.util;

import java.util.Objects;

import net.minecraft.util.registry.Registry;

public class RegistryKey<T> {
    private final ResourceLocation registry;
    private final ResourceLocation location;

    public RegistryKey(ResourceLocation registry, ResourceLocation location) { this.registry = registry; this.location = location; }

    public static <T> RegistryKey<T> func_240903_a_(RegistryKey<? extends Registry<T>> registry, ResourceLocation location) {
        return new RegistryKey<>(registry.location, location);
    }

    /**
     * Equal by value here; Minecraft interns keys instead.
     */
    @Override
    public boolean equals(Object other) {
        return other instanceof RegistryKey && Objects.equals(registry, ((RegistryKey<?>) other).registry) && location.equals(((RegistryKey<?>) other).location);
    }

    @Override
    public int hashCode() { return Objects.hash(registry, location); }
}
