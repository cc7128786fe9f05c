// Stand-in: Minecraft.
package net.minecraft.nbt;

public abstract class NumericTag implements Tag {
    private final Number value;
    NumericTag(Number value) { this.value = value; }
    public Number getAsNumber() { return value; }
    public boolean equals(Object o) { return o != null && o.getClass() == getClass() && value.equals(((NumericTag) o).value); }
    public int hashCode() { return value.hashCode(); }
    public String toString() { return value.toString(); }
}
