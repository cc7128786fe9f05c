// Stand-in: Minecraft.
package net.minecraft.util.datafix;

public enum DataFixTypes {
    LEVEL, ENTITY_CHUNK, SAVED_DATA_COMMAND_STORAGE
}
