// Stand-in: Minecraft.
package net.minecraft.nbt;

public interface Tag {
}
