/*
 * Client-only holder for a mod-bus listener that, when the model registry event fires, binds the
 * cherry kernel projectile type to a SpriteRenderer.
 */
package net.zalvelor.gaia.entity.renderer;

import net.zalvelor.gaia.item.CherryKernelItem;
import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.entity.SpriteRenderer;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.client.event.ModelRegistryEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.client.registry.RenderingRegistry;

@OnlyIn(Dist.CLIENT)
public class CherryKernelRenderer {
    /**
     * The listener method is not static, so an instance must be registered on the mod event bus,
     * as the cherry kernel element's constructor does.
     */
    public static class ModelRegisterHandler {
        @SubscribeEvent
        @OnlyIn(Dist.CLIENT)
        public void registerModels(ModelRegistryEvent event) {
            RenderingRegistry.registerEntityRenderingHandler(CherryKernelItem.arrow,
                    renderManager -> new SpriteRenderer(renderManager, Minecraft.func_71410_x().func_175599_af()));
        }
    }
}
