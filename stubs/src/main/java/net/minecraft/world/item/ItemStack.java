// Stand-in: Minecraft.
package net.minecraft.world.item;

import com.mojang.datafixers.util.*;
import com.mojang.serialization.*;
import com.mojang.serialization.codecs.*;
import java.util.*;
import java.util.function.*;
import java.util.stream.*;
import net.minecraft.core.*;
import net.minecraft.core.component.*;
import net.minecraft.core.registries.*;
import net.minecraft.network.*;
import net.minecraft.network.chat.*;
import net.minecraft.network.codec.*;
import net.minecraft.resources.*;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.item.component.*;
import net.minecraft.world.level.*;

public final class ItemStack {
    public static final ItemStack EMPTY = new ItemStack(null, 0);
    private static final DataComponentMap NO_CHANGES = new DataComponentMap();
    /**
     * Any int is accepted as the count here, whereas Minecraft's codec only allows 1 to 99.
     */
    public static final Codec<ItemStack> CODEC = RecordCodecBuilder.create(i -> i.group(
            RegistryFixedCodec.create(Registries.ITEM).fieldOf("id").forGetter(s -> Holder.direct(s.getItem())),
            Codec.INT.optionalFieldOf("count", 1).forGetter(ItemStack::getCount),
            DataComponentMap.CODEC.optionalFieldOf("components", NO_CHANGES).forGetter(s -> s.components.patchAgainst(s.getItem().components()))
    ).apply(i, (item, count, patch) -> {
        ItemStack stack = new ItemStack(item.value(), count);
        stack.components.setAll(patch);
        return stack;
    }));
    public static final Codec<ItemStack> OPTIONAL_CODEC = new Codec<>() {
        public <T> DataResult<T> encode(ItemStack input, DynamicOps<T> ops, T prefix) {
            return input.isEmpty() ? DataResult.success(ops.createMap(Stream.empty())) : CODEC.encode(input, ops, prefix);
        }

        public <T> DataResult<Pair<ItemStack, T>> decode(DynamicOps<T> ops, T input) {
            boolean empty = ops.getMapValues(input).result().map(entries -> entries.findAny().isEmpty()).orElse(false);
            return empty ? DataResult.success(Pair.of(EMPTY, input)) : CODEC.decode(ops, input);
        }
    };
    public static final StreamCodec<RegistryFriendlyByteBuf, ItemStack> OPTIONAL_STREAM_CODEC = ByteBufCodecs.fromCodecWithRegistries(OPTIONAL_CODEC);
    private final Item item;
    private final DataComponentMap components;
    private int count;
    public ItemStack(ItemLike item) { this(item, 1); }

    public ItemStack(ItemLike item, int count) {
        this.item = item == null ? null : item.asItem();
        this.count = count;
        this.components = this.item == null ? new DataComponentMap() : this.item.components().copy();
    }

    public Item getItem() { return isEmpty() ? Items.AIR : item; }
    public boolean is(Item other) { return getItem() == other; }
    public boolean isEmpty() { return item == null || item == Items.AIR || count <= 0; }
    public int getCount() { return isEmpty() ? 0 : count; }
    public void setCount(int count) { this.count = count; }
    public void grow(int amount) { count += amount; }
    public void shrink(int amount) { count -= amount; }
    /**
     * Fixed at 64 for every item here, whereas Minecraft reads the max stack size component, which
     * gives 1 for swords.
     */
    public int getMaxStackSize() { return 64; }
    public ItemStack copy() { return copyWithCount(count); }

    public ItemStack copyWithCount(int count) {
        if (isEmpty()) return EMPTY;
        ItemStack copy = new ItemStack(item, count);
        copy.components.setAll(components);
        return copy;
    }

    public DataComponentMap getComponents() { return components; }
    public <T> T get(DataComponentType<? extends T> type) { return components.get(type); }
    public <T> T set(DataComponentType<? super T> type, T value) { return components.set(type, value); }
    /**
     * Always the item's own name, whereas Minecraft first uses a custom name or item name
     * component on the stack.
     */
    public Component getHoverName() { return getItem().getName(this); }
    public Component getDisplayName() { return Component.translatable("chat.square_brackets", getHoverName()); }

    public List<Component> getTooltipLines(Item.TooltipContext context, Player player, TooltipFlag flag) {
        List<Component> lines = new ArrayList<>();
        Consumer<Component> consumer = lines::add;
        // Only the name line is produced, whereas Minecraft adds lines from components and flags.
        consumer.accept(getHoverName());
        return lines;
    }

    public <T extends TooltipProvider> void addToTooltip(DataComponentType<T> type, Item.TooltipContext context, Consumer<Component> tooltip, TooltipFlag flag) {
        T provider = get(type);
        if (provider != null) provider.addToTooltip(context, tooltip, flag);
    }

    public static boolean isSameItemSameComponents(ItemStack a, ItemStack b) {
        return a.getItem() == b.getItem() && (a.isEmpty() && b.isEmpty() || a.components.equals(b.components));
    }

    public static int hashItemAndComponents(ItemStack stack) {
        return stack == null ? 0 : 31 * stack.getItem().hashCode() + stack.components.hashCode();
    }

    public String toString() { return getCount() + " " + BuiltInRegistries.ITEM.getKey(getItem()); }
}
