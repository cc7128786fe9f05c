// Stand-in: Minecraft.
package net.minecraft.server.level;

import net.minecraft.world.level.*;

@FunctionalInterface
public interface ChunkStatusUpdateListener {
    void onChunkStatusChange(ChunkPos pos, FullChunkStatus status);
}
