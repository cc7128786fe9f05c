// Stand-in: Minecraft.
package net.minecraft.nbt;

public class DoubleTag extends NumericTag {
    private DoubleTag(double v) { super(v); }
    public static DoubleTag valueOf(double v) { return new DoubleTag(v); }
}
