// Stand-in: Minecraft.
package net.minecraft.nbt;

public class EndTag implements Tag {
    public static final EndTag INSTANCE = new EndTag();
    private EndTag() {}
    public String toString() { return "END"; }
}
