// Stand-in: Minecraft. The stand-in levels keep their blocks themselves, so a chunk holds none.
package net.minecraft.world.level.chunk;

import net.minecraft.core.*;
import net.minecraft.nbt.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.level.*;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.block.entity.*;
import net.minecraft.world.level.block.state.*;
import net.minecraft.world.level.chunk.status.*;
import net.minecraft.world.level.material.*;
import net.minecraft.world.ticks.*;

public class LevelChunk extends ChunkAccess {
    private final Level level;
    private final LevelChunkTicks<Block> blockTicks;
    private final LevelChunkTicks<Fluid> fluidTicks;

    public LevelChunk(Level level, ChunkPos pos, UpgradeData upgradeData, LevelChunkTicks<Block> blockTicks, LevelChunkTicks<Fluid> fluidTicks, long inhabitedTime,
                      LevelChunkSection[] sections, Object postLoad, Object blendingData) {
        this.level = level;
        this.blockTicks = blockTicks;
        this.fluidTicks = fluidTicks;
    }

    public BlockState getBlockState(BlockPos pos) { return level.getBlockState(pos); }
    public FluidState getFluidState(BlockPos pos) { return level.getFluidState(pos); }
    /**
     * Returns the new state on a change, while the real chunk returns the state it replaced; both
     * give null when nothing changed.
     */
    public BlockState setBlockState(BlockPos pos, BlockState state, boolean isMoving) { return level.setBlock(pos, state, 3) ? state : null; }
    public BlockEntity getBlockEntity(BlockPos pos) { return level.getBlockEntity(pos); }
    public void setBlockEntity(BlockEntity blockEntity) { level.setBlockEntity(blockEntity); }
    public void removeBlockEntity(BlockPos pos) { level.removeBlockEntity(pos); }
    public void addEntity(Entity entity) { level.addFreshEntity(entity); }
    public ChunkStatus getPersistedStatus() { return null; }
    /**
     * Always null, while the real chunk gives the saved tag of the block entity at that position.
     */
    public CompoundTag getBlockEntityNbtForSaving(BlockPos pos, HolderLookup.Provider registries) { return null; }
    public TickContainerAccess<Block> getBlockTicks() { return blockTicks; }
    public TickContainerAccess<Fluid> getFluidTicks() { return fluidTicks; }
    public TicksToSave getTicksForSerialization() { return new TicksToSave(blockTicks, fluidTicks); }
}
