// Stand-in: Minecraft. A translated text, read from the lang files; its arguments may be components too.
package net.minecraft.network.chat;

import java.util.*;
import net.minecraft.locale.*;

public class MutableComponent implements Component {
    private final String key;
    private final Object[] args;

    MutableComponent(String key, Object[] args) {
        this.key = key;
        this.args = args;
    }

    public String getString() {
        String pattern = Language.getInstance().getOrDefault(key);
        return pattern.equals(key) ? key : String.format(pattern, Arrays.stream(args).map(a -> a instanceof Component c ? c.getString() : a).toArray());
    }

    public String toString() { return getString(); }
}
