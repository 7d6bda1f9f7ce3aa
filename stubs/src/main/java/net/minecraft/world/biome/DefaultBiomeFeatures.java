// Stand-in for Minecraft: the vanilla default features are not stood in, so these add nothing.
package net.minecraft.world.biome;

public class DefaultBiomeFeatures {
    public static void func_243738_d(BiomeGenerationSettings.Builder builder) { }
    public static void func_243750_j(BiomeGenerationSettings.Builder builder) { }
    public static void func_243742_f(BiomeGenerationSettings.Builder builder) { }
}
