// Stand-in: Minecraft.
package net.minecraft.core.component;

import com.mojang.serialization.*;
import net.minecraft.core.*;
import net.minecraft.core.registries.*;
import net.minecraft.resources.*;
import net.minecraft.world.item.*;
import net.minecraft.world.item.component.*;

public final class DataComponents {
    public static final DataComponentType<Unbreakable> UNBREAKABLE = register("unbreakable", Unbreakable.CODEC);
    public static final DataComponentType<Rarity> RARITY = register("rarity", Rarity.CODEC);
    public static final DataComponentType<Boolean> ENCHANTMENT_GLINT_OVERRIDE = register("enchantment_glint_override", Codec.BOOL);

    private static <T> DataComponentType<T> register(String name, Codec<T> codec) {
        // This stub sets only a persistent codec, while Minecraft also gives each of these three a
        // network stream codec.
        return Registry.register(BuiltInRegistries.DATA_COMPONENT_TYPE, ResourceLocation.withDefaultNamespace(name), DataComponentType.<T>builder().persistent(codec).build());
    }
}
