// Stand-in for Forge.
package net.minecraftforge.registries;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.util.ResourceLocation;

public class IForgeRegistry<V> {
    private final ResourceLocation name;
    private final Class<?> type;
    private final Map<ResourceLocation, V> entries = new LinkedHashMap<>();

    public IForgeRegistry(String name, Class<?> type) { this.name = new ResourceLocation(name); this.type = type; }
    public void register(V value) { entries.put(((ForgeRegistryEntry<?>) value).getRegistryName(), value); }
    /**
     * A missing key gives null; Forge's defaulted registries give their default entry.
     */
    public V getValue(ResourceLocation key) { return entries.get(key); }
    public ResourceLocation getKey(V value) { return entries.containsValue(value) ? ((ForgeRegistryEntry<?>) value).getRegistryName() : null; }
    public Collection<V> getValues() { return entries.values(); }
    public ResourceLocation getRegistryName() { return name; }
    public Class<?> getRegistrySuperType() { return type; }
}
