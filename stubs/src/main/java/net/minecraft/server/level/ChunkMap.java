// Stand-in: Minecraft.
package net.minecraft.server.level;

public class ChunkMap {
    private final ServerLevel level;
    public ChunkMap(ServerLevel level) { this.level = level; }
}
