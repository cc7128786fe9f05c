// Stand-in: Minecraft.
package net.minecraft.world.level;

import java.util.*;
import net.minecraft.core.*;
import net.minecraft.core.registries.*;
import net.minecraft.resources.*;
import net.minecraft.sounds.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.block.entity.*;
import net.minecraft.world.level.block.state.*;
import net.minecraft.world.level.dimension.*;
import net.minecraft.world.level.entity.*;
import net.minecraft.world.level.gameevent.*;
import net.minecraft.world.level.material.*;
import net.minecraft.world.level.storage.*;
import net.minecraft.world.phys.*;
import net.minecraft.world.ticks.*;
import net.neoforged.neoforge.capabilities.*;

public abstract class Level implements LevelReader {
    public static final ResourceKey<Level> OVERWORLD = ResourceKey.create(Registries.DIMENSION, ResourceLocation.withDefaultNamespace("overworld"));
    private final ServerLevelData levelData;
    private final ResourceKey<Level> dimension;
    private final RegistryAccess registryAccess;
    private final Holder<DimensionType> dimensionType;
    private final Map<BlockPos, BlockState> blocks = new HashMap<>();
    protected final Map<BlockPos, BlockEntity> blockEntities = new LinkedHashMap<>();
    private final TickContainerAccess<Block> blockTicks = new LevelChunkTicks<>();
    private final TickContainerAccess<Fluid> fluidTicks = new LevelChunkTicks<>();

    protected Level(ServerLevelData levelData, ResourceKey<Level> dimension, RegistryAccess registryAccess, Holder<DimensionType> dimensionType) {
        this.levelData = levelData;
        this.dimension = dimension;
        this.registryAccess = registryAccess;
        this.dimensionType = dimensionType;
    }

    public ServerLevelData getLevelData() { return levelData; }
    public ResourceKey<Level> dimension() { return dimension; }
    public RegistryAccess registryAccess() { return registryAccess; }
    public Holder<DimensionType> dimensionTypeRegistration() { return dimensionType; }
    /**
     * Any position never set reads as plain air here, even outside the build height, where the
     * real level gives void air.
     */
    public BlockState getBlockState(BlockPos pos) { return blocks.getOrDefault(pos, Blocks.AIR.defaultBlockState()); }
    public FluidState getFluidState(BlockPos pos) { return getBlockState(pos).getFluidState(); }
    public boolean setBlockAndUpdate(BlockPos pos, BlockState state) { return setBlock(pos, state, 3); }
    public boolean setBlock(BlockPos pos, BlockState state, int flags) { return setBlock(pos, state, flags, 512); }

    /**
     * Flags and recursionLeft are ignored here, so there are no neighbour updates, client
     * notification or placement callbacks, unlike the real level.
     */
    public boolean setBlock(BlockPos pos, BlockState state, int flags, int recursionLeft) {
        BlockState old = getBlockState(pos);
        if (old == state) return false;
        old.onRemove(this, pos, state, false);
        boolean changed = !old.is(state.getBlock());
        if (changed && blockEntities.containsKey(pos)) removeBlockEntity(pos);
        if (state.isAir()) blocks.remove(pos);
        else blocks.put(pos, state);
        if (changed && state.getBlock() instanceof EntityBlock entityBlock) {
            BlockEntity blockEntity = entityBlock.newBlockEntity(pos, state);
            if (blockEntity != null) setBlockEntity(blockEntity);
        }
        return true;
    }

    public boolean removeBlock(BlockPos pos, boolean isMoving) { return setBlock(pos, Blocks.AIR.defaultBlockState(), 3); }

    public boolean destroyBlock(BlockPos pos, boolean dropBlock, Entity breaker) {
        BlockState state = getBlockState(pos);
        if (state.isAir()) return false;
        if (dropBlock) Block.dropResources(state, this, pos, getBlockEntity(pos), breaker, ItemStack.EMPTY);
        return setBlock(pos, Blocks.AIR.defaultBlockState(), 3);
    }

    public BlockEntity getBlockEntity(BlockPos pos) { return blockEntities.get(pos); }

    public void setBlockEntity(BlockEntity blockEntity) {
        blockEntity.setLevel(this);
        blockEntities.put(blockEntity.getBlockPos(), blockEntity);
    }

    public void removeBlockEntity(BlockPos pos) {
        BlockEntity removed = blockEntities.remove(pos);
        if (removed != null) removed.setRemoved();
    }

    public void blockEntityChanged(BlockPos pos) { }

    public <T, C> T getCapability(BlockCapability<T, C> capability, BlockPos pos, C context) {
        return capability.getCapability(this, pos, getBlockState(pos), getBlockEntity(pos), context);
    }

    /**
     * Any non-air block in a cell the box reaches counts as a collision, while the real check uses
     * block collision shapes and also entities.
     */
    public boolean noCollision(AABB box) {
        for (int x = (int) Math.floor(box.minX()); x < box.maxX(); x++)
            for (int y = (int) Math.floor(box.minY()); y < box.maxY(); y++)
                for (int z = (int) Math.floor(box.minZ()); z < box.maxZ(); z++)
                    if (!getBlockState(new BlockPos(x, y, z)).isAir()) return false;
        return true;
    }

    public TickContainerAccess<Block> getBlockTicks() { return blockTicks; }
    public TickContainerAccess<Fluid> getFluidTicks() { return fluidTicks; }
    public abstract boolean addFreshEntity(Entity entity);

    public abstract Entity getEntity(int id);
    protected abstract LevelEntityGetter<Entity> getEntities();
    public void sendBlockUpdated(BlockPos pos, BlockState oldState, BlockState newState, int flags) { }
    public void playSeededSound(Player player, double x, double y, double z, Holder<SoundEvent> sound, SoundSource source, float volume, float pitch, long seed) { }
    public void playSeededSound(Player player, Entity entity, Holder<SoundEvent> sound, SoundSource source, float volume, float pitch, long seed) { }
    public void playSeededSound(Player player, double x, double y, double z, SoundEvent sound, SoundSource source, float volume, float pitch, long seed) { }
    public void playSound(Player player, double x, double y, double z, SoundEvent sound, SoundSource source, float volume, float pitch) { }
    public void levelEvent(Player player, int type, BlockPos pos, int data) { }
    public void gameEvent(Holder<GameEvent> gameEvent, Vec3 pos, GameEvent.Context context) { }
    public void destroyBlockProgress(int breakerId, BlockPos pos, int progress) { }
    public float getShade(Direction direction, boolean shade) { return 1; }
    public int getBlockTint(BlockPos pos, ColorResolver colorResolver) { return 0; }
    /**
     * Light is fixed here: every layer gives full brightness and raw brightness is fifteen minus
     * amount, while the real level reads its light engine.
     */
    public int getBrightness(LightLayer lightLayer, BlockPos pos) { return 15; }
    public int getRawBrightness(BlockPos pos, int amount) { return 15 - amount; }
    public boolean canSeeSky(BlockPos pos) { return true; }
}
