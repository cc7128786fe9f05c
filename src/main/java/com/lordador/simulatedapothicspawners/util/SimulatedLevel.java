/*
 * Keeps a whole level in memory instead of in chunks. Block states live in a position-keyed map,
 * each paired with a per-block tick counter; block entities sit in a second map, and entities sit
 * in a SimulatedLevelEntityGetter. The constructor gives the parent a flat void dimension and a
 * storage access from SimulatedLevelStorageSource. It then installs a simulated entity manager and
 * chunk source through mixin accessors. Scoreboard, recipes, potion brewing, tick rate and feature
 * flags come from the wrapped outer level, while sound, map, light, day-time and game-event calls
 * do nothing or return fixed values. Callers advance the level with tick(), which handles
 * entities, then block counters, then block entities.
 */
package com.lordador.simulatedapothicspawners.util;

import com.mojang.datafixers.util.Pair;
import com.lordador.simulatedapothicspawners.mixin.simulated.MinecraftServerAccessor;
import com.lordador.simulatedapothicspawners.mixin.simulated.ServerLevelAccessor;

import java.util.AbstractMap;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.stream.Collectors;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.Holder;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.ServerScoreboard;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.server.level.progress.ChunkProgressListener;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.TickRateManager;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.boss.enderdragon.EnderDragon;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.flag.FeatureFlagSet;
import net.minecraft.world.item.alchemy.PotionBrewing;
import net.minecraft.world.item.crafting.RecipeManager;
import net.minecraft.world.level.ChunkPos;
import net.minecraft.world.level.ColorResolver;
import net.minecraft.world.level.LightLayer;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.biome.Biomes;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityTicker;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.chunk.status.ChunkStatus;
import net.minecraft.world.level.dimension.LevelStem;
import net.minecraft.world.level.dimension.end.EndDragonFight;
import net.minecraft.world.level.entity.LevelEntityGetter;
import net.minecraft.world.level.gameevent.GameEvent;
import net.minecraft.world.level.levelgen.FlatLevelSource;
import net.minecraft.world.level.levelgen.flat.FlatLevelGeneratorSettings;
import net.minecraft.world.level.material.FluidState;
import net.minecraft.world.level.saveddata.maps.MapId;
import net.minecraft.world.level.saveddata.maps.MapItemSavedData;
import net.minecraft.world.level.storage.DimensionDataStorage;
import net.minecraft.world.level.storage.ServerLevelData;
import net.minecraft.world.phys.Vec3;

import org.apache.logging.log4j.util.TriConsumer;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class SimulatedLevel extends ServerLevel {
    /**
     * The real level this one wraps; shared services and registries are read from it rather than
     * duplicated.
     */
    public ServerLevel outerLevel;
    private SimulatedLevelEntityGetter levelEntityGetter;
    /**
     * The Integer is the number of tick() calls since the state was last set: setBlock stores 0,
     * tick adds one, and getBlockStatePair reports -1 for positions never stored.
     */
    private Map<BlockPos, Pair<BlockState, Integer>> blocks;
    /**
     * Keyed by position; removed block entities stay here until tickBlockEntities prunes them.
     */
    private Map<BlockPos, BlockEntity> blockEntities;
    /**
     * Created on first use in getDataStorage.
     */
    private SimulatedDimensionDataStorage dimensionDataStorage;

    public SimulatedLevel(ServerLevel outerLevel) {
        // The parent gets the outer server's executor through an accessor, a storage access with
        // an empty id, and the outer level data. It also gets a fixed dimension key, and a flat
        // generator with the void biome and no layers. The remaining arguments are a silent
        // progress listener, non-debug mode, seed 0, no custom spawners, tickTime true and the
        // outer random sequences.
        super(
                outerLevel.getServer(),
                ((MinecraftServerAccessor) outerLevel.getServer()).simulatedapothicspawners$getExecutor(),
                new SimulatedLevelStorageSource().createAccess(""),
                (ServerLevelData) outerLevel.getLevelData(),
                ResourceKey.create(Registries.DIMENSION, ResourceLocation.fromNamespaceAndPath("simulatedapothicspawners", "simulated")),
                new LevelStem(
                        outerLevel.dimensionTypeRegistration(),
                        new FlatLevelSource(
                                new FlatLevelGeneratorSettings(
                                        Optional.empty(),
                                        outerLevel.registryAccess().registryOrThrow(Registries.BIOME).getHolderOrThrow(Biomes.THE_VOID),
                                        List.of())
                        )
                ),
                new ChunkProgressListener() {
                    // Every listener method is empty, so chunk progress is never reported
                    // anywhere.
                    @Override
                    public void updateSpawnPos(ChunkPos centerPos) {
                    }

                    @Override
                    public void onStatusChange(ChunkPos pos, @Nullable ChunkStatus status) {
                    }

                    @Override
                    public void start() {
                    }

                    @Override
                    public void stop() {
                    }
                },
                false,
                0,
                List.of(),
                true,
                outerLevel.getRandomSequences()
        );
        // These fields are assigned only after super() returns, so an override reached from the
        // parent constructor would see them as null.
        this.outerLevel = outerLevel;
        levelEntityGetter = new SimulatedLevelEntityGetter();
        blocks = new HashMap<>();
        blockEntities = new HashMap<>();
        ((ServerLevelAccessor) this).simulatedapothicspawners$setEntityManager(new SimulatedPersistentEntitySectionManager<>(this));
        ((ServerLevelAccessor) this).simulatedapothicspawners$setChunkSource(new SimulatedChunkSource(this));
    }

    @Override
    public void sendBlockUpdated(BlockPos pPos, BlockState pOldState, BlockState pNewState, int pFlags) {

    }

    @Override
    public void playSeededSound(@Nullable Player pPlayer, double pX, double pY, double pZ, Holder<SoundEvent> pSound, SoundSource pCategory, float pVolume, float pPitch, long pSeed) {

    }

    @Override
    public void playSeededSound(@Nullable Player pPlayer, Entity pEntity, Holder<SoundEvent> pSound, SoundSource pCategory, float pVolume, float pPitch, long pSeed) {

    }

    @Override
    public void playSeededSound(@Nullable Player pPlayer, double pX, double pY, double pZ, SoundEvent pSound, SoundSource pCategory, float pVolume, float pPitch, long pSeed) {

    }

    @Override
    public void playSound(Player pPlayer, double pX, double pY, double pZ, SoundEvent pSound, SoundSource pCategory, float pVolume, float pPitch) {

    }

    @Override
    public String gatherChunkSourceStats() {
        // Stats come from the simulated chunk source installed in the constructor.
        return getChunkSource().gatherStats();
    }

    @Nullable
    @Override
    public Entity getEntity(int id) {
        // Only entities passed to addFreshEntity can be found here, since they are kept in the
        // getter rather than the parent's entity storage.
        return levelEntityGetter.get(id);
    }

    @Override
    public boolean addFreshEntity(Entity entity) {
        // Every added entity loses gravity and sound, and the method returns true without any
        // spawn check.
        entity.setNoGravity(true);
        entity.setSilent(true);
        // A dragon with no fight gets a fresh one bound to this level, with seed 0, default data
        // and the origin as its position, so dragon code that expects a fight has one.
        if (entity instanceof EnderDragon enderDragon && enderDragon.getDragonFight() == null) {
            enderDragon.setDragonFight(new EndDragonFight(
                    this,
                    0,
                    EndDragonFight.Data.DEFAULT,
                    BlockPos.ZERO
            ));
        }
        // Adding the same entity again overwrites its index entries and resets its tick counter to
        // 0.
        levelEntityGetter.add(entity);
        return true;
    }

    @Override
    public TickRateManager tickRateManager() {
        // Tick rate state is shared with the outer level rather than kept separately.
        return outerLevel.tickRateManager();
    }

    @Nullable
    @Override
    public MapItemSavedData getMapData(MapId id) {
        // Map data is never stored: reads return null, writes are ignored and no free id is handed
        // out.
        return null;
    }

    @Override
    public void setMapData(MapId mapId, MapItemSavedData data) {

    }

    @Override
    public MapId getFreeMapId() {
        return null;
    }

    @Override
    public void destroyBlockProgress(int breakerId, BlockPos pos, int progress) {

    }

    @Override
    public ServerScoreboard getScoreboard() {
        return outerLevel.getScoreboard();
    }

    @Override
    public RecipeManager getRecipeManager() {
        return outerLevel.getRecipeManager();
    }

    @Override
    public LevelEntityGetter<Entity> getEntities() {
        return levelEntityGetter;
    }

    @Override
    public Collection<Entity> getAllEntities() {
        return levelEntityGetter.getEntities();
    }

    @Override
    public PotionBrewing potionBrewing() {
        return outerLevel.potionBrewing();
    }

    @Override
    public void setDayTimeFraction(float timeOfDay) {

    }

    @Override
    public float getDayTimeFraction() {
        return 0;
    }

    @Override
    public float getDayTimePerTick() {
        return 0;
    }

    @Override
    public void setDayTimePerTick(float timePerTick) {

    }

    @Override
    public void levelEvent(@Nullable Player player, int type, BlockPos pos, int data) {

    }

    @Override
    public void gameEvent(Holder<GameEvent> gameEvent, Vec3 pos, GameEvent.Context context) {

    }

    @Override
    public List<ServerPlayer> players() {
        // No players ever exist here, so player-dependent logic sees an empty list.
        return List.of();
    }

    @Override
    public Holder<Biome> getUncachedNoiseBiome(int x, int y, int z) {
        // Every noise biome is the void biome, matching the generator given to the parent.
        return outerLevel.registryAccess().lookupOrThrow(Registries.BIOME).getOrThrow(Biomes.THE_VOID);
    }

    @Override
    public FeatureFlagSet enabledFeatures() {
        return outerLevel.enabledFeatures();
    }

    /**
     * Returns the live backing map; writing to it bypasses setBlock's block entity handling.
     */
    public Map<BlockPos, Pair<BlockState, Integer>> getBlockStatePairs() {
        return blocks;
    }

    /**
     * Builds a new map on each call with the counters dropped, so changes to it do not reach the
     * level.
     */
    public Map<BlockPos, BlockState> getBlockStates() {
        return blocks.entrySet().stream().map(e ->
                new AbstractMap.SimpleEntry<>(e.getKey(), e.getValue().getFirst())
        ).collect(Collectors.toMap(Map.Entry::getKey, Map.Entry::getValue));
    }

    /**
     * A position that was never stored reads as air with counter -1, which is not put into the
     * map.
     */
    public Pair<BlockState, Integer> getBlockStatePair(BlockPos pos) {
        Pair<BlockState, Integer> result = blocks.get(pos);

        if (result == null) {
            result = new Pair<>(Blocks.AIR.defaultBlockState(), -1);
        }

        return result;
    }

    @Override
    public BlockState getBlockState(BlockPos pos) {
        return getBlockStatePair(pos).getFirst();
    }

    @Override
    public FluidState getFluidState(BlockPos pos) {
        // Fluids are derived from the block state alone, so a waterlogged state reports its water
        // and there is no separate fluid storage.
        return getBlockState(pos).getFluidState();
    }

    /**
     * Order matters here. onRemove runs while the old state is still stored, then the entry is
     * dropped, and then any block entity is only marked removed; it leaves blockEntities on the
     * next tickBlockEntities.
     */
    public void removeBlock(BlockPos pos) {
        getBlockState(pos).onRemove(this, pos, Blocks.AIR.defaultBlockState(), true);
        blocks.remove(pos);

        BlockEntity blockEntity = getBlockEntity(pos);
        if(blockEntity!=null) {
            removeBlockEntity(pos);
        }
    }

    @Override
    public boolean removeBlock(BlockPos pos, boolean isMoving) {
        // The moving flag is ignored and removal always reports success.
        removeBlock(pos);
        return true;
    }

    @Override
    public boolean setBlock(BlockPos pos, BlockState state, int flags, int recursionLeft) {
        // A recursion budget of 0 or less rejects the change. Flags are otherwise ignored, so no
        // neighbour updates or client syncs happen.
        if (recursionLeft <= 0) {
            return false;
        }

        // Removal hooks and block entity replacement run only when the block type changes. Turning
        // a furnace keeps its block entity, while replacing a chest with a hopper removes the
        // chest entity and stores a new hopper entity at the same position.
        if (!getBlockState(pos).is(state.getBlock())) {
            getBlockState(pos).onRemove(this, pos, state, true);

            BlockEntity blockEntity = getBlockEntity(pos);
            if(blockEntity != null) {
                removeBlockEntity(pos);
            }
            if (state.getBlock() instanceof EntityBlock entityBlock) {
                BlockEntity newBlockEntity = entityBlock.newBlockEntity(pos, state);
                if (newBlockEntity!=null) {
                    setBlockEntity(newBlockEntity);
                }
            }
        }

        // The counter restarts at 0 on every call, even when the same state is written again.
        blocks.put(pos, new Pair<>(state, 0));

        return true;
    }

    public Map<BlockPos, BlockEntity> getBlockEntities() {
        return blockEntities;
    }

    /**
     * Walks the live map, so the consumer must not add or remove blocks while iterating.
     */
    public void forEachBlock(TriConsumer<BlockPos, BlockState, Integer> tConsumer) {
        blocks.forEach(
                (blockPos, pair) -> {
                    tConsumer.accept(blockPos, pair.getFirst(), pair.getSecond());
                }
        );
    }

    @SuppressWarnings("unchecked")
    protected void tickBlockEntities() {
        // Iterates a snapshot, so tickers may add or replace block entities during the loop.
        for(Map.Entry<BlockPos, BlockEntity> entry : List.copyOf(blockEntities.entrySet())) {
            BlockPos pos = entry.getKey();
            BlockEntity blockEntity = entry.getValue();

            // A block entity whose position has no stored block is not ticked, but it is still
            // pruned once removed.
            if(blocks.containsKey(pos)) {
                BlockState state = blocks.get(pos).getFirst();
                if (state.getBlock() instanceof EntityBlock entityBlock) {
                    // The ticker is generic in the block entity type, which is unknown here, hence
                    // the unchecked cast.
                    BlockEntityTicker<BlockEntity> ticker = (BlockEntityTicker<BlockEntity>) entityBlock.getTicker(this, state, blockEntity.getType());
                    if (ticker != null) {
                        ticker.tick(this, pos, state, blockEntity);
                    }
                }
            }
            // Marked-removed block entities, whether from removeBlockEntity or their own ticker,
            // leave the map only at this point.
            if(blockEntity.isRemoved()){
                blockEntities.remove(pos);
            }
        }
    }

    @Override
    public void setBlockEntity(BlockEntity blockEntity) {
        // Keyed by the entity's own position, replacing any entity already there.
        blockEntities.put(blockEntity.getBlockPos(), blockEntity);
    }

    @Override
    public BlockEntity getBlockEntity(BlockPos pos) {
        return blockEntities.get(pos);
    }

    @Override
    public void removeBlockEntity(BlockPos pos) {
        // Only flags the entity; the map entry stays until the next tickBlockEntities.
        getBlockEntity(pos).setRemoved();
    }

    @Override
    public void blockEntityChanged(BlockPos pPos) {

    }

    @Override
    public float getShade(Direction pDirection, boolean pShade) {
        // Lighting and tint queries all return 0, and the sky is never visible.
        return 0;
    }

    @Override
    public int getBlockTint(BlockPos pBlockPos, ColorResolver pColorResolver) {
        return 0;
    }

    @Override
    public int getBrightness(LightLayer pLightLayer, BlockPos pBlockPos) {
        return 0;
    }

    @Override
    public int getRawBrightness(BlockPos pPos, int pAmount) {
        return 0;
    }

    @Override
    public boolean canSeeSky(BlockPos pBlockPos) {
        return false;
    }

    public void tick() {
        // Ticks a snapshot, so entities spawned during ticking first tick on the next call. An
        // entity removed before or during its tick is dropped from the getter, and its counter
        // counts the ticks it received.
        for (Entity entity : List.copyOf(levelEntityGetter.getEntities())) {
            if (!entity.isRemoved()) {
                entity.tick();
                levelEntityGetter.addTime(entity, 1);
            }

            if (entity.isRemoved()) {
                levelEntityGetter.remove(entity);
            }
        }

        // Each stored block's counter goes up by one: a state set before three tick() calls reads
        // 3. Empty states are then dropped, so setting air ends up clearing the position.
        for (Map.Entry<BlockPos, Pair<BlockState, Integer>> entry : List.copyOf(blocks.entrySet())) {
            blocks.put(entry.getKey(), new Pair<>(entry.getValue().getFirst(), entry.getValue().getSecond() + 1));
            if(entry.getValue().getFirst().isEmpty()) {
                blocks.remove(entry.getKey());
            }
        }

        // Block entities tick last, after block counters have advanced.
        tickBlockEntities();
    }

    @NotNull
    @Override
    public DimensionDataStorage getDataStorage() {
        // Created once on first request and reused afterwards.
        if (dimensionDataStorage==null) {
            dimensionDataStorage = new SimulatedDimensionDataStorage(this);
        }
        return dimensionDataStorage;
    }
}
