// Stand-in: Minecraft.
package net.minecraft.world.level.entity;

import java.util.*;
import net.minecraft.world.level.*;

public record ChunkEntities<T>(ChunkPos pos, List<T> entities) {
}
