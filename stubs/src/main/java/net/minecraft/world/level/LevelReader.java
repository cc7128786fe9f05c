// Stand-in: Minecraft.
package net.minecraft.world.level;

import net.minecraft.core.*;
import net.minecraft.world.level.block.state.*;

public interface LevelReader extends LevelHeightAccessor {
    BlockState getBlockState(BlockPos pos);
}
