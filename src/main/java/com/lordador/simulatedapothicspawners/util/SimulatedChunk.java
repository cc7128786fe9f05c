/*
 * LevelChunk for a SimulatedLevel that holds no blocks of its own. Reads of block states, fluid
 * states, block entities and tick containers are forwarded to the level. Block and entity writes
 * go through the level's setBlockAndUpdate and addFreshEntity. Block entity storage, saving and
 * status are stubbed out. SimulatedChunkSource creates a new one on each request, so any state
 * that must persist lives in the SimulatedLevel, not in the chunk.
 */
package com.lordador.simulatedapothicspawners.util;

import net.minecraft.core.BlockPos;
import net.minecraft.core.HolderLookup;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.ChunkPos;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.chunk.ChunkAccess;
import net.minecraft.world.level.chunk.LevelChunk;
import net.minecraft.world.level.chunk.LevelChunkSection;
import net.minecraft.world.level.chunk.UpgradeData;
import net.minecraft.world.level.chunk.status.ChunkStatus;
import net.minecraft.world.level.material.Fluid;
import net.minecraft.world.level.material.FluidState;
import net.minecraft.world.ticks.LevelChunkTicks;
import net.minecraft.world.ticks.TickContainerAccess;

import org.jetbrains.annotations.Nullable;

public class SimulatedChunk extends LevelChunk
{
    /**
     * The same level passed to super, kept with its SimulatedLevel type so the forwarding calls
     * reach it directly.
     */
    public SimulatedLevel simLevel;

    public SimulatedChunk(ChunkPos pos, SimulatedLevel level)
    {
        // The chunk is built with empty upgrade data, fresh tick lists, zero inhabited time and an
        // array of null sections, with no post-load hook or blending data; block access in this
        // class goes to the level, not to these sections.
        super(level, pos, new UpgradeData(new CompoundTag(), level), new LevelChunkTicks(), new LevelChunkTicks(), 0L, new LevelChunkSection[24], null, null);
        simLevel = level;
    }

    @Nullable
    @Override
    public BlockState setBlockState(BlockPos blockPos, BlockState blockState, boolean isMoving)
    {
        // The new state is returned rather than the previous one, and isMoving is not used.
        simLevel.setBlockAndUpdate(blockPos, blockState);
        return blockState;
    }

    /**
     * Block entities are not kept in the chunk; getBlockEntity reads them from the level instead.
     */
    @Override
    public void setBlockEntity(BlockEntity blockEntity)
    {

    }

    @Override
    public void addEntity(Entity entity)
    {
        simLevel.addFreshEntity(entity);
    }

    /**
     * There is no persisted status to report, so callers receive null.
     */
    @Override
    public ChunkStatus getPersistedStatus()
    {
        return null;
    }

    @Override
    public void removeBlockEntity(BlockPos blockPos)
    {

    }

    /**
     * Nothing is produced for saving, here or in getTicksForSerialization.
     */
    @Nullable
    @Override
    public CompoundTag getBlockEntityNbtForSaving(BlockPos blockPos, HolderLookup.Provider provider)
    {
        return null;
    }

    @Override
    @SuppressWarnings("unchecked")
    public TickContainerAccess<Block> getBlockTicks()
    {
        // The level's tick container is cast to the chunk's view type, which relies on it
        // implementing TickContainerAccess.
        return (TickContainerAccess<Block>) simLevel.getBlockTicks();
    }

    @Override
    @SuppressWarnings("unchecked")
    public TickContainerAccess<Fluid> getFluidTicks()
    {
        return (TickContainerAccess<Fluid>) simLevel.getFluidTicks();
    }

    @Override
    public ChunkAccess.TicksToSave getTicksForSerialization()
    {
        return null;
    }

    @Nullable
    @Override
    public BlockEntity getBlockEntity(BlockPos blockPos)
    {
        return simLevel.getBlockEntity(blockPos);
    }

    @Override
    public BlockState getBlockState(BlockPos blockPos)
    {
        return simLevel.getBlockState(blockPos);
    }

    @Override
    public FluidState getFluidState(BlockPos blockPos)
    {
        return simLevel.getFluidState(blockPos);
    }
}
