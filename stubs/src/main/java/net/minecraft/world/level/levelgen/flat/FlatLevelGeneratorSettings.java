// Stand-in: Minecraft.
package net.minecraft.world.level.levelgen.flat;

import java.util.*;
import net.minecraft.core.*;
import net.minecraft.world.level.biome.*;

public record FlatLevelGeneratorSettings(Optional<?> structureOverrides, Holder<Biome> biome, List<?> lakes) {
}
