// Stand-in: Minecraft.
package net.minecraft.world.item;

import java.util.*;
import java.util.function.*;
import net.minecraft.core.component.*;
import net.minecraft.core.registries.*;
import net.minecraft.network.chat.*;
import net.minecraft.resources.*;
import net.minecraft.world.level.*;
import net.minecraft.world.level.block.*;

public class Item implements ItemLike {
    static final Map<Block, Item> BY_BLOCK = new HashMap<>();
    private final DataComponentMap components;
    public Item(Properties properties) { this.components = properties.components.copy(); }
    public static Item byBlock(Block block) { return BY_BLOCK.getOrDefault(block, Items.AIR); }
    public Item asItem() { return this; }
    public DataComponentMap components() { return components; }

    public String getDescriptionId() {
        ResourceLocation id = BuiltInRegistries.ITEM.getKey(this);
        // Slashes in the path are kept, whereas Minecraft turns them into dots.
        return "item." + id.getNamespace() + "." + id.getPath();
    }

    public Component getName(ItemStack stack) { return Component.translatable(getDescriptionId()); }

    public static class Properties {
        final DataComponentMap components = new DataComponentMap();
        public Properties() { components.set(DataComponents.RARITY, Rarity.COMMON); }
        public Properties rarity(Rarity rarity) { return component(DataComponents.RARITY, rarity); }

        public <T> Properties component(DataComponentType<T> type, T value) {
            components.set(type, value);
            return this;
        }

        public <T> Properties component(Supplier<? extends DataComponentType<T>> type, T value) { return component(type.get(), value); }
    }

    public interface TooltipContext {
        TooltipContext EMPTY = new TooltipContext() {};
    }
}
