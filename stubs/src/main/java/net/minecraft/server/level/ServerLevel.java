// Stand-in: Minecraft.
package net.minecraft.server.level;

import java.util.*;
import java.util.concurrent.*;
import java.util.function.*;
import net.minecraft.core.*;
import net.minecraft.core.registries.*;
import net.minecraft.resources.*;
import net.minecraft.server.*;
import net.minecraft.server.level.progress.*;
import net.minecraft.util.datafix.*;
import net.minecraft.world.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.flag.*;
import net.minecraft.world.item.alchemy.*;
import net.minecraft.world.item.crafting.*;
import net.minecraft.world.level.*;
import net.minecraft.world.level.biome.*;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.block.entity.*;
import net.minecraft.world.level.block.state.*;
import net.minecraft.world.level.chunk.storage.*;
import net.minecraft.world.level.dimension.*;
import net.minecraft.world.level.entity.*;
import net.minecraft.world.level.saveddata.maps.*;
import net.minecraft.world.level.storage.*;

public class ServerLevel extends Level {
    private final MinecraftServer server;
    private final ServerChunkCache chunkSource;
    private PersistentEntitySectionManager<Entity> entityManager;
    private final DimensionDataStorage dataStorage;
    private final RandomSequences randomSequences;

    public ServerLevel(MinecraftServer server, Executor dispatcher, LevelStorageSource.LevelStorageAccess levelStorageAccess, ServerLevelData serverLevelData,
                       ResourceKey<Level> dimension, LevelStem levelStem, ChunkProgressListener progressListener, boolean isDebug, long biomeZoomSeed,
                       List<?> customSpawners, boolean tickTime, RandomSequences randomSequences) {
        super(serverLevelData, dimension, server.registryAccess(), levelStem.type());
        this.server = server;
        this.randomSequences = randomSequences;
        this.chunkSource = new ServerChunkCache(this, levelStorageAccess, server.getFixerUpper(), server.getStructureManager(), dispatcher, levelStem.generator(),
                server.getPlayerList().getViewDistance(), server.getPlayerList().getSimulationDistance(), false, progressListener, (pos, status) -> {
        }, this::getDataStorage);
        this.entityManager = new PersistentEntitySectionManager<>(Entity.class, new LevelCallback<>() {
        }, new EntityStorage(new SimpleRegionStorage(new RegionStorageInfo(levelStorageAccess.getLevelId(), dimension, "entities"),
                levelStorageAccess.getDimensionPath(dimension).resolve("entities"), server.getFixerUpper(), false, DataFixTypes.ENTITY_CHUNK)));
        this.dataStorage = new DimensionDataStorage(levelStorageAccess.getDimensionPath(dimension).resolve("data").toFile(), server.getFixerUpper(), registryAccess());
    }

    public MinecraftServer getServer() { return server; }
    public ServerChunkCache getChunkSource() { return chunkSource; }
    public String gatherChunkSourceStats() { return chunkSource.gatherStats(); }
    public DimensionDataStorage getDataStorage() { return dataStorage; }
    public RandomSequences getRandomSequences() { return randomSequences; }

    @SuppressWarnings("unchecked")
    public void tick(BooleanSupplier hasTimeLeft) {
        // Only block-entity tickers and entities run here, while Minecraft also advances time,
        // weather, scheduled block ticks and chunks.
        for (BlockEntity blockEntity : List.copyOf(blockEntities.values())) {
            BlockState state = getBlockState(blockEntity.getBlockPos());
            if (!blockEntity.isRemoved() && state.getBlock() instanceof EntityBlock entityBlock) {
                BlockEntityTicker<BlockEntity> ticker = (BlockEntityTicker<BlockEntity>) entityBlock.getTicker(this, state, blockEntity.getType());
                if (ticker != null) ticker.tick(this, blockEntity.getBlockPos(), state, blockEntity);
            }
        }
        List<Entity> entities = new ArrayList<>();
        getAllEntities().forEach(entities::add);
        // Every entity, passengers too, gets a bare tick() here, while Minecraft ticks passengers
        // through their vehicle and bumps tickCount first.
        for (Entity entity : entities) { if (!entity.isRemoved()) entity.tick(); }
        entityManager.tick();
    }

    public boolean addFreshEntity(Entity entity) { return entityManager.addNewEntity(entity); }
    public void addFreshEntityWithPassengers(Entity entity) { entity.getSelfAndPassengers().forEach(this::addFreshEntity); }

    public boolean tryAddFreshEntityWithPassengers(Entity entity) {
        if (entity.getSelfAndPassengers().map(Entity::getUUID).anyMatch(entityManager::isLoaded)) return false;
        addFreshEntityWithPassengers(entity);
        return true;
    }

    public Entity getEntity(int id) { return getEntities().get(id); }
    public LevelEntityGetter<Entity> getEntities() { return entityManager.getEntityGetter(); }
    public Iterable<Entity> getAllEntities() { return getEntities().getAll(); }
    /**
     * Always empty here, unlike Minecraft.
     */
    public List<ServerPlayer> players() { return List.of(); }
    public TickRateManager tickRateManager() { return server.tickRateManager(); }
    public ServerScoreboard getScoreboard() { return server.getScoreboard(); }
    public RecipeManager getRecipeManager() { return server.getRecipeManager(); }
    public PotionBrewing potionBrewing() { return server.potionBrewing(); }
    public FeatureFlagSet enabledFeatures() { return server.enabledFeatures(); }

    public Holder<Biome> getUncachedNoiseBiome(int x, int y, int z) {
        // Always the void biome here, while Minecraft asks the chunk generator's biome source.
        return registryAccess().registryOrThrow(Registries.BIOME).getHolderOrThrow(Biomes.THE_VOID);
    }

    /**
     * Always null, and setMapData drops its data, unlike Minecraft, which keeps map data in saved
     * data.
     */
    public MapItemSavedData getMapData(MapId id) { return null; }
    public void setMapData(MapId mapId, MapItemSavedData data) { }
    /**
     * Always 0, where Minecraft gives each call the next free id.
     */
    public MapId getFreeMapId() { return new MapId(0); }
    public void setDayTimeFraction(float dayTimeFraction) { }
    public float getDayTimeFraction() { return 0; }
    public float getDayTimePerTick() { return 1; }
    public void setDayTimePerTick(float dayTimePerTick) { }
}
