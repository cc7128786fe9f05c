// Stand-in: Minecraft.
package net.minecraft.util.datafix;

import com.mojang.datafixers.*;

public final class DataFixers {
    /**
     * This fixer is built with no version rules, whereas Minecraft's carries the game's data
     * upgrades.
     */
    private static final DataFixer DATA_FIXER = new DataFixer() {
    };
    public static DataFixer getDataFixer() { return DATA_FIXER; }
}
