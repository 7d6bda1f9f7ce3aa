/*
 * Registers one particle type as a mod element with sortid 76. The constructor subscribes the
 * instance to the mod event bus, and on the particle-type registry event the shared static type is
 * named cherry_blossom_leaves_falling and registered.
 */
package net.zalvelor.gaia.particle;

import net.zalvelor.gaia.GaiaModElements;
import net.minecraft.particles.BasicParticleType;
import net.minecraft.particles.ParticleType;
import net.minecraftforge.event.RegistryEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

/**
 * The falling cherry blossom leaves that the Cherry Blossom Grove biome shows in its ambience.
 */
@GaiaModElements.ModElement.Tag
public class CherryBlossomLeavesFallingParticle extends GaiaModElements.ModElement {
	public static final BasicParticleType particle = new BasicParticleType(false);
	public CherryBlossomLeavesFallingParticle(GaiaModElements instance) {
		super(instance, 76);
		FMLJavaModLoadingContext.get().getModEventBus().register(this);
	}

	@SubscribeEvent
	public void registerParticleType(RegistryEvent.Register<ParticleType<?>> event) {
		event.getRegistry().register(particle.setRegistryName("cherry_blossom_leaves_falling"));
	}
}
