// Stand-in: Minecraft.
package net.minecraft.world.level;

import com.mojang.serialization.*;

public record LevelSettings(String levelName) {
    /**
     * Ignores both arguments and gives an empty level name, while the real parser reads the saved
     * settings.
     */
    public static LevelSettings parse(Dynamic<?> levelData, WorldDataConfiguration dataConfiguration) { return new LevelSettings(""); }
}
