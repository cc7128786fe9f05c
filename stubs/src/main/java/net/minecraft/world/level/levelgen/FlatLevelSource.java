// Stand-in: Minecraft.
package net.minecraft.world.level.levelgen;

import net.minecraft.world.level.chunk.*;
import net.minecraft.world.level.levelgen.flat.*;

public class FlatLevelSource extends ChunkGenerator {
    private final FlatLevelGeneratorSettings settings;
    public FlatLevelSource(FlatLevelGeneratorSettings settings) { this.settings = settings; }
}
