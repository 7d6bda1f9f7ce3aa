// Stand-in for Minecraft.
package net.minecraft.particles;

public class BasicParticleType extends ParticleType<BasicParticleType> {
    public BasicParticleType(boolean alwaysShow) { super(alwaysShow); }
}
