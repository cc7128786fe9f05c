// Stand-in: Minecraft.
package net.minecraft.world.level.saveddata.maps;

public class MapItemSavedData {
}
