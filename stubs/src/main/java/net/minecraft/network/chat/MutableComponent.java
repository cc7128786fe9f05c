// Stand-in: Minecraft.
package net.minecraft.network.chat;

import java.util.*;
import net.minecraft.locale.*;

public class MutableComponent implements Component {
    private final String text;
    private final Object[] args;
    private final boolean literal;
    private final List<Component> siblings = new ArrayList<>();

    MutableComponent(String text, Object[] args, boolean literal) {
        this.text = text;
        this.args = args;
        this.literal = literal;
    }

    public MutableComponent append(Component sibling) {
        siblings.add(sibling);
        return this;
    }

    public String getString() {
        StringBuilder out = new StringBuilder();
        if (literal) {
            out.append(text);
        } else {
            String pattern = Language.getInstance().getOrDefault(text);
            Object[] resolved = Arrays.stream(args).map(a -> a instanceof Component c ? c.getString() : String.valueOf(a)).toArray();
            out.append(pattern.equals(text) ? text : String.format(pattern, resolved));
        }
        siblings.forEach(s -> out.append(s.getString()));
        return out.toString();
    }

    public String toString() { return getString(); }
}
