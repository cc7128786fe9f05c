// Stand-in: Minecraft.
package net.minecraft.world.level.chunk.storage;

import net.minecraft.resources.*;
import net.minecraft.world.level.*;

public record RegionStorageInfo(String level, ResourceKey<Level> dimension, String type) {
}
