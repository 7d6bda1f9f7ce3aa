// Stand-in for Minecraft.
package net.minecraft.world.gen.treedecorator;

import java.util.List;
import java.util.Random;
import java.util.Set;

import net.minecraft.block.BlockState;
import net.minecraft.block.Blocks;
import net.minecraft.state.BooleanProperty;
import net.minecraft.util.Direction;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.MutableBoundingBox;
import net.minecraft.world.ISeedReader;
import net.minecraft.world.IWorldWriter;
import net.minecraft.world.gen.feature.Feature;

public abstract class TreeDecorator {
    protected abstract TreeDecoratorType<?> func_230380_a_();

    public abstract void func_225576_a_(ISeedReader world, Random random, List<BlockPos> logs, List<BlockPos> leaves, Set<BlockPos> positions, MutableBoundingBox box);

    protected void func_227423_a_(IWorldWriter world, BlockPos pos, BlockState state, Set<BlockPos> positions, MutableBoundingBox box) {
        world.func_180501_a(pos, state, 19);
        positions.add(pos);
        box.expandTo(pos);
    }

    protected void func_227424_a_(IWorldWriter world, BlockPos pos, BooleanProperty side, Set<BlockPos> positions, MutableBoundingBox box) {
        // The side is ignored and a plain vine is placed, while Minecraft sets that side's
        // property to true.
        func_227423_a_(world, pos, Blocks.field_150395_bd.func_176223_P(), positions, box);
    }

    // A vine on each air side of the given blocks, facing back to the block.
    void placeVines(ISeedReader world, List<BlockPos> blocks, Set<BlockPos> positions, MutableBoundingBox box) {
        for (BlockPos pos : blocks)
            for (Direction direction : Direction.Plane.HORIZONTAL)
                if (Feature.func_236297_b_(world, pos.func_177972_a(direction)))
                    func_227424_a_(world, pos.func_177972_a(direction), new BooleanProperty(direction.func_176734_d().name().toLowerCase()), positions, box);
    }
}
