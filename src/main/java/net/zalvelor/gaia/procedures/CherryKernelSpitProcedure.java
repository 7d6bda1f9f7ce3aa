package net.zalvelor.gaia.procedures;

import java.util.Map;
import java.util.Random;

import net.zalvelor.gaia.item.CherryKernelItem;
import net.minecraft.entity.LivingEntity;
import net.minecraft.world.World;

public class CherryKernelSpitProcedure {
	/**
	 * On the server, the eater spits one cherry kernel along its look, as the kernel item's own
	 * release would fire it.
	 */
	public static void executeProcedure(Map<String, Object> dependencies) {
		World world = (World) dependencies.get("world");
		Object entity = dependencies.get("entity");
		// A kernel is spawned only where field_72995_K is false and the entity is living. A client
		// world, or an entity that is not living, spits nothing.
		if (!world.field_72995_K && entity instanceof LivingEntity) {
			// With yaw -90 and pitch 0, CherryKernelTest expects motion (0.6, 0, 0).
			CherryKernelItem.shoot(world, (LivingEntity) entity, new Random(), 0.3f, 1, 0);
		}
	}
}
