// Stand-in for Minecraft.
package net.minecraft.particles;

import net.minecraftforge.registries.ForgeRegistryEntry;

public class ParticleType<T> extends ForgeRegistryEntry<ParticleType<?>> {
    /**
     * alwaysShow is dropped, unlike Minecraft, which keeps it.
     */
    public ParticleType(boolean alwaysShow) { }
}
