// Stand-in for Minecraft's client: nothing is rendered.
package net.minecraft.client.renderer;

public class ItemRenderer {
}
