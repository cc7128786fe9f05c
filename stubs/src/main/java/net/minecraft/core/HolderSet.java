// Stand-in: Minecraft.
package net.minecraft.core;

import java.util.*;
import net.minecraft.tags.*;

public interface HolderSet<T> {
    int size();
    Holder<T> get(int index);

    record Named<T>(TagKey<T> key, List<Holder<T>> contents) implements HolderSet<T> {
        public int size() { return contents.size(); }
        public Holder<T> get(int index) { return contents.get(index); }
    }
}
