// Stand-in for Minecraft.
package net.minecraft.world.gen.feature;

public class ProbabilityConfig {
    public ProbabilityConfig(float probability) { }
}
