// Stand-in: Apothic Spawners.
package dev.shadowsoffire.apothic_spawners.modifiers;

import com.google.gson.*;
import dev.shadowsoffire.apothic_spawners.block.*;
import java.util.*;
import net.minecraft.core.registries.*;
import net.minecraft.resources.*;
import net.minecraft.server.packs.resources.*;
import net.minecraft.world.item.*;

public class SpawnerModifier {
    private static final List<SpawnerModifier> MODIFIERS = new ArrayList<>();
    private final Item mainhand;
    private final Item offhand;
    private final boolean consumesOffhand;
    private final List<StatModifier<?>> statChanges;

    public SpawnerModifier(Item mainhand, Item offhand, boolean consumesOffhand, List<StatModifier<?>> statChanges) {
        this.mainhand = mainhand;
        this.offhand = offhand;
        this.consumesOffhand = consumesOffhand;
        this.statChanges = statChanges;
    }

    public static Map<ResourceLocation, SpawnerModifier> load() {
        Map<ResourceLocation, SpawnerModifier> loaded = new TreeMap<>();
        ResourceManager.listJson("data", "spawner_modifiers").forEach((id, json) -> loaded.put(id, parse(json.getAsJsonObject())));
        MODIFIERS.clear();
        MODIFIERS.addAll(loaded.values());
        MODIFIERS.sort(Comparator.comparing(modifier -> modifier.offhand == null));
        return loaded;
    }

    private static SpawnerModifier parse(JsonObject json) {
        List<StatModifier<?>> changes = new ArrayList<>();
        for (JsonElement change : json.getAsJsonArray("stat_changes")) changes.add(StatModifier.parse(change.getAsJsonObject()));
        return new SpawnerModifier(item(json.get("mainhand")), json.has("offhand") ? item(json.get("offhand")) : null,
                json.has("consumes_offhand") && json.get("consumes_offhand").getAsBoolean(), changes);
    }

    /**
     * Only the object's "item" id is read, so a "tag" entry fails here, unlike a vanilla
     * Ingredient, which accepts either.
     */
    private static Item item(JsonElement ingredient) {
        ResourceLocation id = ResourceLocation.parse(ingredient.getAsJsonObject().get("item").getAsString());
        return BuiltInRegistries.ITEM.getOptional(id).orElseThrow(() -> new IllegalArgumentException("Unknown item " + id));
    }

    public static SpawnerModifier findMatch(ItemStack mainhand, ItemStack offhand) {
        return MODIFIERS.stream().filter(modifier -> modifier.matches(mainhand, offhand)).findFirst().orElse(null);
    }

    public boolean matches(ItemStack mainhand, ItemStack offhand) { return mainhand.is(this.mainhand) && (this.offhand == null || offhand.is(this.offhand)); }

    public boolean apply(ApothSpawnerTile tile) {
        boolean success = false;
        for (StatModifier<?> m : this.statChanges) { success |= m.apply(tile); }
        return success;
    }

    public boolean consumesOffhand() { return consumesOffhand; }
}
