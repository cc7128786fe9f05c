// Stand-in: Apotheosis.
package dev.shadowsoffire.apotheosis;

import net.minecraft.core.registries.*;
import net.minecraft.world.item.*;
import net.neoforged.neoforge.registries.*;

public final class Apoth {
    public static final class Items {
        static final DeferredRegister.Items REGISTER = DeferredRegister.createItems(Apotheosis.MODID);
        public static final DeferredHolder<Item, Item> ECHOING_SPAWNER_RUNE = REGISTER.registerItem("echoing_spawner_rune", Item::new, new Item.Properties().rarity(Rarity.RARE));
        public static final DeferredHolder<Item, Item> GEM_DUST = REGISTER.registerItem("gem_dust", Item::new, new Item.Properties());
    }

    public static final class Tabs {
        static final DeferredRegister<CreativeModeTab> REGISTER = DeferredRegister.create(BuiltInRegistries.CREATIVE_MODE_TAB, Apotheosis.MODID);
        public static final DeferredHolder<CreativeModeTab, CreativeModeTab> ADVENTURE = REGISTER.register("adventure", CreativeModeTab::new);
    }
}
