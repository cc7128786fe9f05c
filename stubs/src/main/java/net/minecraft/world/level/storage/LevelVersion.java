// Stand-in: Minecraft.
package net.minecraft.world.level.storage;

import com.mojang.serialization.*;

public record LevelVersion(int levelDataVersion) {
    /**
     * Reads only the version field, unlike Minecraft.
     */
    public static LevelVersion parse(Dynamic<?> levelData) { return new LevelVersion(version(levelData)); }

    private static <T> int version(Dynamic<T> levelData) {
        return levelData.getOps().get(levelData.getValue(), "version").flatMap(levelData.getOps()::getNumberValue).result().map(Number::intValue).orElse(0);
    }
}
