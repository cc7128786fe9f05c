// Stand-in: Minecraft.
package net.minecraft.nbt;

public class NbtFormatException extends RuntimeException {
    public NbtFormatException(String message) { super(message); }
}
