// Stand-in: Minecraft. The packs are the class path's folders with an assets/ or data/ root.
package net.minecraft.server.packs.resources;

import com.google.gson.*;
import java.io.*;
import java.net.*;
import java.nio.file.*;
import java.util.*;
import java.util.stream.*;
import net.minecraft.resources.*;

public final class ResourceManager {
    public static List<Path> roots(String type) {
        try {
            List<Path> roots = new ArrayList<>();
            for (URL url : Collections.list(ResourceManager.class.getClassLoader().getResources(type))) {
                // Only folder entries on the class path count as packs, so resources inside jars
                // are skipped; Minecraft's resource manager reads packs from jars and folders
                // alike.
                if (url.getProtocol().equals("file")) roots.add(Path.of(url.toURI()));
            }
            return roots;
        } catch (IOException | URISyntaxException e) { throw new IllegalStateException(e); }
    }

    /** Every type/namespace/directory/**.json, by namespace and its path below directory. */
    public static Map<ResourceLocation, JsonElement> listJson(String type, String directory) {
        Map<ResourceLocation, JsonElement> result = new TreeMap<>();
        for (Path root : roots(type)) {
            try (Stream<Path> files = Files.walk(root)) {
                for (Path file : files.filter(f -> f.toString().endsWith(".json")).toList()) {
                    Path path = root.relativize(file);
                    if (path.getNameCount() < 3 || !path.getName(1).toString().equals(directory)) continue;
                    String name = path.subpath(2, path.getNameCount()).toString().replace('\\', '/');
                    result.put(ResourceLocation.fromNamespaceAndPath(path.getName(0).toString(), name.substring(0, name.length() - 5)), JsonParser.parseString(Files.readString(file)));
                }
            } catch (IOException e) { throw new UncheckedIOException(e); }
        }
        return result;
    }
}
