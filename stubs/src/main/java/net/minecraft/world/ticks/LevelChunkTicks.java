// Stand-in: Minecraft.
package net.minecraft.world.ticks;

public class LevelChunkTicks<T> implements TickContainerAccess<T> {
    /**
     * Always 0 here, whatever is scheduled.
     */
    public int count() { return 0; }
}
