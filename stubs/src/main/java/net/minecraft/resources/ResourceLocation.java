// Stand-in: Minecraft.
package net.minecraft.resources;

import com.mojang.serialization.*;

public final class ResourceLocation implements Comparable<ResourceLocation> {
    public static final Codec<ResourceLocation> CODEC = Codec.STRING.xmap(ResourceLocation::parse, ResourceLocation::toString);
    private final String namespace;
    private final String path;

    private ResourceLocation(String namespace, String path) {
        this.namespace = namespace;
        this.path = path;
    }

    public static ResourceLocation fromNamespaceAndPath(String namespace, String path) { return new ResourceLocation(namespace, path); }
    public static ResourceLocation withDefaultNamespace(String path) { return new ResourceLocation("minecraft", path); }

    public static ResourceLocation parse(String id) {
        int colon = id.indexOf(':');
        // No character validation here, unlike Minecraft, which throws on invalid ids.
        return colon < 0 ? withDefaultNamespace(id) : new ResourceLocation(id.substring(0, colon), id.substring(colon + 1));
    }

    public String getNamespace() { return namespace; }
    public String getPath() { return path; }
    public boolean equals(Object o) { return o instanceof ResourceLocation r && r.namespace.equals(namespace) && r.path.equals(path); }
    public int hashCode() { return toString().hashCode(); }
    public String toString() { return namespace + ":" + path; }
    /**
     * Compares the full "ns:path" text, while Minecraft compares paths first and then namespaces.
     */
    public int compareTo(ResourceLocation o) { return toString().compareTo(o.toString()); }
}
