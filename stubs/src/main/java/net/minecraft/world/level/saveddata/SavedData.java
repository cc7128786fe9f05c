// Stand-in: Minecraft.
package net.minecraft.world.level.saveddata;

public abstract class SavedData {
}
