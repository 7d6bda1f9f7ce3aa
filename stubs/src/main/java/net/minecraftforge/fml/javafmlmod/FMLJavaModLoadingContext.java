// Stand-in for Forge.
package net.minecraftforge.fml.javafmlmod;

import net.minecraftforge.eventbus.EventBus;

public class FMLJavaModLoadingContext {
    /**
     * A single static slot that starts as minecraft, in place of Forge's per-thread current mod.
     */
    public static FMLJavaModLoadingContext current = new FMLJavaModLoadingContext("minecraft");
    public final String modId;
    private final EventBus modEventBus = new EventBus();

    public FMLJavaModLoadingContext(String modId) { this.modId = modId; }
    public static FMLJavaModLoadingContext get() { return current; }
    public EventBus getModEventBus() { return modEventBus; }
}
