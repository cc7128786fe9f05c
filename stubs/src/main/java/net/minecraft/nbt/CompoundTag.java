// Stand-in: Minecraft.
package net.minecraft.nbt;

import java.util.*;

public class CompoundTag implements Tag {
    private final Map<String, Tag> tags = new LinkedHashMap<>();
    public Tag put(String k, Tag v) { return tags.put(k, v); }
    public Tag get(String k) { return tags.get(k); }
    public Set<String> getAllKeys() { return tags.keySet(); }
    public CompoundTag getCompound(String k) { return get(k) instanceof CompoundTag c ? c : new CompoundTag(); }
    public void putString(String k, String v) { put(k, StringTag.valueOf(v)); }
    public String getString(String k) { return get(k) instanceof StringTag s ? s.getAsString() : ""; }
    public boolean equals(Object o) { return o instanceof CompoundTag c && tags.equals(c.tags); }
    public int hashCode() { return tags.hashCode(); }
    /**
     * Prints Java map form {a=1}, not Minecraft's SNBT form {a:1}.
     */
    public String toString() { return tags.toString(); }
}
