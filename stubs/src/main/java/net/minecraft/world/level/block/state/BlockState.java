// Stand-in: Minecraft.
package net.minecraft.world.level.block.state;

import net.minecraft.core.*;
import net.minecraft.world.*;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.*;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.material.*;
import net.minecraft.world.phys.*;

public class BlockState {
    private final Block block;
    public BlockState(Block block) { this.block = block; }
    public Block getBlock() { return block; }
    public boolean is(Block other) { return block == other; }
    public boolean isAir() { return block == Blocks.AIR; }
    public boolean isEmpty() { return isAir(); }
    public FluidState getFluidState() { return (block instanceof LiquidBlock liquid ? liquid.fluid : Fluids.EMPTY).defaultFluidState(); }
    /**
     * Does nothing here, while the real state passes the call to its block, whose default removes
     * the block entity when the block changes.
     */
    public void onRemove(Level level, BlockPos pos, BlockState newState, boolean movedByPiston) { }

    public ItemInteractionResult useItemOn(ItemStack stack, Level level, Player player, InteractionHand hand, BlockHitResult hit) {
        return block.useItemOn(stack, this, level, hit.getBlockPos(), player, hand, hit);
    }
}
