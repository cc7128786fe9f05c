// Stand-in: Minecraft.
package net.minecraft.world.ticks;

public interface TickContainerAccess<T> {
    int count();
}
