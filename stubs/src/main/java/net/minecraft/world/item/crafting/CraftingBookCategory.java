// Stand-in: Minecraft.
package net.minecraft.world.item.crafting;

import com.mojang.serialization.*;
import java.util.*;
import net.minecraft.util.*;

public enum CraftingBookCategory implements StringRepresentable {
    BUILDING, REDSTONE, EQUIPMENT, MISC;
    public static final Codec<CraftingBookCategory> CODEC = StringRepresentable.fromValues(CraftingBookCategory::values);
    public String getSerializedName() { return name().toLowerCase(Locale.ROOT); }
}
