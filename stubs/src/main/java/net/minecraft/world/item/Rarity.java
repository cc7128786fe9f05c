// Stand-in: Minecraft.
package net.minecraft.world.item;

import com.mojang.serialization.*;
import java.util.*;
import net.minecraft.util.*;

public enum Rarity implements StringRepresentable {
    /**
     * No text colour is attached to a rarity here, unlike Minecraft's.
     */
    COMMON, UNCOMMON, RARE, EPIC;
    public static final Codec<Rarity> CODEC = StringRepresentable.fromValues(Rarity::values);
    public String getSerializedName() { return name().toLowerCase(Locale.ROOT); }
}
