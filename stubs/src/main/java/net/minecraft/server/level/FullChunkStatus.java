// Stand-in: Minecraft.
package net.minecraft.server.level;

public enum FullChunkStatus {
    INACCESSIBLE, FULL
}
