// Stand-in: Apothic Spawners.
package dev.shadowsoffire.apothic_spawners.block;

import dev.shadowsoffire.apothic_spawners.modifiers.*;
import net.minecraft.core.*;
import net.minecraft.server.level.*;
import net.minecraft.world.*;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.*;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.block.entity.*;
import net.minecraft.world.level.block.state.*;
import net.minecraft.world.phys.*;

public class ApothSpawnerBlock extends Block implements EntityBlock {
    public BlockEntity newBlockEntity(BlockPos pos, BlockState state) { return new ApothSpawnerTile(pos, state); }

    public <T extends BlockEntity> BlockEntityTicker<T> getTicker(Level level, BlockState state, BlockEntityType<T> type) {
        return (tickLevel, pos, tickState, tile) -> ((ApothSpawnerTile) tile).spawner.serverTick((ServerLevel) tickLevel, pos);
    }

    public ItemInteractionResult useItemOn(ItemStack stack, BlockState state, Level world, BlockPos pos, Player player, InteractionHand hand, BlockHitResult hit) {
        if (!(world.getBlockEntity(pos) instanceof ApothSpawnerTile tile)) return ItemInteractionResult.PASS_TO_DEFAULT_BLOCK_INTERACTION;
        ItemStack otherStack = player.getItemInHand(hand == InteractionHand.MAIN_HAND ? InteractionHand.OFF_HAND : InteractionHand.MAIN_HAND);
        SpawnerModifier match = SpawnerModifier.findMatch(stack, otherStack);
        if (match != null && match.apply(tile)) {
            if (!player.isCreative()) {
                stack.shrink(1);
                if (match.consumesOffhand()) otherStack.shrink(1);
            }
            return ItemInteractionResult.SUCCESS;
        }
        return ItemInteractionResult.PASS_TO_DEFAULT_BLOCK_INTERACTION;
    }
}
