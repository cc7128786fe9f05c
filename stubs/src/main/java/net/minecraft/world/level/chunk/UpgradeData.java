// Stand-in: Minecraft.
package net.minecraft.world.level.chunk;

import net.minecraft.nbt.*;
import net.minecraft.world.level.*;

public class UpgradeData {
    public UpgradeData(CompoundTag tag, LevelHeightAccessor level) { }
}
