// Stand-in: Minecraft.
package net.minecraft.world.level.chunk;

public class LevelChunkSection {
}
