// Stand-in for Minecraft: the mod replaces the placement, so only the chance is kept.
package net.minecraft.world.gen.treedecorator;

public abstract class CocoaTreeDecorator extends TreeDecorator {
    protected final float probability;

    public CocoaTreeDecorator(float probability) { this.probability = probability; }
}
