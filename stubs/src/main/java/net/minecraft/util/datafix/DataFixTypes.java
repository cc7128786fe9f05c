// Stand-in: Minecraft.
package net.minecraft.util.datafix;

public enum DataFixTypes {
    ENTITY_CHUNK
}
