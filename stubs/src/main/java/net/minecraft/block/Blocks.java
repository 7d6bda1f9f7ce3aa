// Stand-in for Minecraft.
package net.minecraft.block;

import net.minecraft.block.material.Material;

public class Blocks {
    public static final Block field_150350_a = block();
    public static final Block field_196658_i = block();
    public static final Block field_150346_d = block();
    public static final Block field_196617_K = block();
    public static final Block field_196642_W = block();
    public static final Block field_150395_bd = block();

    /**
     * Each entry here is a plain Block, unlike Minecraft's specialised blocks.
     */
    private static Block block() { return new Block(AbstractBlock.Properties.func_200945_a(Material.field_151575_d)); }
}
