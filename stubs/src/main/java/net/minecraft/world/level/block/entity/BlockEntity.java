// Stand-in: Minecraft.
package net.minecraft.world.level.block.entity;

import net.minecraft.core.*;
import net.minecraft.nbt.*;
import net.minecraft.world.level.*;
import net.minecraft.world.level.block.state.*;

public class BlockEntity {
    private final BlockEntityType<?> type;
    private final BlockPos worldPosition;
    private final BlockState blockState;
    private Level level;
    private boolean remove;

    public BlockEntity(BlockEntityType<?> type, BlockPos pos, BlockState state) {
        this.type = type;
        this.worldPosition = pos;
        this.blockState = state;
    }

    public BlockEntityType<?> getType() { return type; }
    public BlockPos getBlockPos() { return worldPosition; }
    public BlockState getBlockState() { return blockState; }
    public Level getLevel() { return level; }
    public void setLevel(Level level) { this.level = level; }
    public boolean isRemoved() { return remove; }
    public void setRemoved() { remove = true; }
    protected void saveAdditional(CompoundTag tag, HolderLookup.Provider registries) { }
    protected void loadAdditional(CompoundTag tag, HolderLookup.Provider registries) { }

    public final CompoundTag saveWithoutMetadata(HolderLookup.Provider registries) {
        CompoundTag tag = new CompoundTag();
        saveAdditional(tag, registries);
        return tag;
    }

    /**
     * Only calls loadAdditional, while the real method also reads the block entity's data
     * components from the tag.
     */
    public final void loadWithComponents(CompoundTag tag, HolderLookup.Provider registries) { loadAdditional(tag, registries); }
}
