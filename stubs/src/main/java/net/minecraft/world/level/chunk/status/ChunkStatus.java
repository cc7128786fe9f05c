// Stand-in: Minecraft.
package net.minecraft.world.level.chunk.status;

public class ChunkStatus {
}
