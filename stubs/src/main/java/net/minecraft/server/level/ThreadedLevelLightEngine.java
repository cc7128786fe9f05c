// Stand-in: Minecraft.
package net.minecraft.server.level;

public class ThreadedLevelLightEngine {
}
