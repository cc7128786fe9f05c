// Stand-in: Minecraft.
package net.minecraft.world.item;

import net.minecraft.core.*;
import net.minecraft.core.registries.*;
import net.minecraft.resources.*;
import net.minecraft.world.level.block.*;

public final class Items {
    public static final Item AIR = register("air", new Item(new Item.Properties()));
    public static final Item STONE = register("stone", new BlockItem(Blocks.STONE, new Item.Properties()));
    public static final Item IRON_SWORD = register("iron_sword", new Item(new Item.Properties()));
    public static final Item DIAMOND_SWORD = register("diamond_sword", new Item(new Item.Properties()));
    public static final Item ARROW = register("arrow", new Item(new Item.Properties()));
    public static final Item QUARTZ = register("quartz", new Item(new Item.Properties()));
    public static final Item ROTTEN_FLESH = register("rotten_flesh", new Item(new Item.Properties()));

    private static Item register(String name, Item item) {
        return Registry.register(BuiltInRegistries.ITEM, ResourceLocation.withDefaultNamespace(name), item);
    }
}
