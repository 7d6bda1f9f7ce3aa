// Stand-in for Minecraft: the mod replaces the whole placement.
package net.minecraft.world.gen.treedecorator;

public abstract class CocoaTreeDecorator extends TreeDecorator {
    public CocoaTreeDecorator(float probability) { }
}
