// Stand-in: Minecraft.
package net.minecraft.nbt;

public class LongTag extends NumericTag {
    private LongTag(long v) { super(v); }
    public static LongTag valueOf(long v) { return new LongTag(v); }
}
