// Stand-in for Forge.
package net.minecraftforge.fml.network;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityType;
import net.minecraft.network.IPacket;
import net.minecraft.world.World;

public class FMLPlayMessages {
    public static class SpawnEntity implements IPacket<Object> {
        private final EntityType<?> type;
        /**
         * Forge also sends id, UUID, rotation and motion.
         */
        private final double x, y, z;

        public SpawnEntity(Entity entity) {
            type = entity.type;
            x = entity.func_226277_ct_();
            y = entity.func_226278_cu_();
            z = entity.func_226281_cx_();
        }

        // What the client does on receiving the packet: build its copy through the type's client factory.
        public Entity handle(World clientWorld) {
            Entity entity = type.customClientFactory(this, clientWorld);
            entity.setPosition(x, y, z);
            clientWorld.func_217376_c(entity);
            return entity;
        }
    }
}
