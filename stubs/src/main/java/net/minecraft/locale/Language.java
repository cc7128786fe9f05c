// Stand-in: Minecraft.
package net.minecraft.locale;

import com.google.gson.*;
import java.util.*;
import net.minecraft.server.packs.resources.*;

public final class Language {
    private static Language instance;
    private final Map<String, String> entries = new HashMap<>();

    public static synchronized Language getInstance() {
        if (instance == null) {
            instance = new Language();
            ResourceManager.listJson("assets", "lang").forEach((id, json) -> {
                if (id.getPath().equals("en_us")) {
                    for (Map.Entry<String, JsonElement> e : json.getAsJsonObject().entrySet()) instance.entries.put(e.getKey(), e.getValue().getAsString());
                }
            });
        }
        return instance;
    }

    public String getOrDefault(String key) { return entries.getOrDefault(key, key); }
}
