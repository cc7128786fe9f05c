// Stand-in: Minecraft.
package net.minecraft.world.level.storage;

import java.nio.file.*;
import net.minecraft.world.level.*;

public record LevelSummary(LevelSettings settings, LevelVersion levelVersion, String levelId, boolean requiresManualConversion, boolean locked, boolean experimental, Path icon) {
}
