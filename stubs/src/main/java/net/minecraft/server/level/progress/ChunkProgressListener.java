// Stand-in: Minecraft.
package net.minecraft.server.level.progress;

import net.minecraft.world.level.*;
import net.minecraft.world.level.chunk.status.*;

/**
 * Every method here is an empty default, whereas Minecraft's interface leaves them abstract for
 * each listener to implement.
 */
public interface ChunkProgressListener {
    default void updateSpawnPos(ChunkPos centerPos) { }
    default void onStatusChange(ChunkPos pos, ChunkStatus status) { }
    default void start() { }
    default void stop() { }
}
