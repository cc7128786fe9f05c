// Stand-in: Minecraft.
package net.minecraft.server;

import com.mojang.datafixers.*;
import java.util.*;
import java.util.concurrent.*;
import java.util.function.*;
import net.minecraft.core.*;
import net.minecraft.core.registries.*;
import net.minecraft.server.level.*;
import net.minecraft.server.level.progress.*;
import net.minecraft.server.players.*;
import net.minecraft.util.datafix.*;
import net.minecraft.world.*;
import net.minecraft.world.flag.*;
import net.minecraft.world.item.alchemy.*;
import net.minecraft.world.item.crafting.*;
import net.minecraft.world.level.*;
import net.minecraft.world.level.biome.*;
import net.minecraft.world.level.dimension.*;
import net.minecraft.world.level.levelgen.*;
import net.minecraft.world.level.levelgen.flat.*;
import net.minecraft.world.level.levelgen.structure.templatesystem.*;
import net.minecraft.world.level.storage.*;

public class MinecraftServer {
    private final Executor executor = Runnable::run;
    private final PlayerList playerList = new PlayerList(10, 10);
    private final RecipeManager recipeManager = new RecipeManager();
    private final ServerScoreboard scoreboard = new ServerScoreboard();
    private final TickRateManager tickRateManager = new TickRateManager();
    private final PotionBrewing potionBrewing = new PotionBrewing();
    private final FeatureFlagSet enabledFeatures = new FeatureFlagSet();
    private final StructureTemplateManager structureManager = new StructureTemplateManager();
    private final ServerLevel overworld;

    public MinecraftServer(LevelStorageSource.LevelStorageAccess storage) {
        recipeManager.load();
        LevelStem stem = new LevelStem(Holder.direct(new DimensionType()), new FlatLevelSource(new FlatLevelGeneratorSettings(Optional.empty(),
                registryAccess().registryOrThrow(Registries.BIOME).getHolderOrThrow(Biomes.THE_VOID), List.of())));
        overworld = new ServerLevel(this, executor, storage, new ServerLevelData(), Level.OVERWORLD, stem, new ChunkProgressListener() {
        }, false, 0, List.of(), true, new RandomSequences());
    }

    /**
     * Ticks only the overworld, unlike Minecraft, which also ticks other levels and players and
     * autosaves here.
     */
    public void tickServer(BooleanSupplier hasTimeLeft) { overworld.tick(hasTimeLeft); }
    public ServerLevel overworld() { return overworld; }
    /**
     * One shared built-in RegistryAccess, with no data-pack registries layered on as in Minecraft.
     */
    public RegistryAccess registryAccess() { return RegistryAccess.BUILTIN; }
    public DataFixer getFixerUpper() { return DataFixers.getDataFixer(); }
    public StructureTemplateManager getStructureManager() { return structureManager; }
    public PlayerList getPlayerList() { return playerList; }
    public RecipeManager getRecipeManager() { return recipeManager; }
    public ServerScoreboard getScoreboard() { return scoreboard; }
    public TickRateManager tickRateManager() { return tickRateManager; }
    public PotionBrewing potionBrewing() { return potionBrewing; }
    public FeatureFlagSet enabledFeatures() { return enabledFeatures; }
}
