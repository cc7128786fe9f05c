// Stand-in: Minecraft.
package net.minecraft.world.level.dimension.end;

import net.minecraft.core.*;
import net.minecraft.server.level.*;

public class EndDragonFight {
    public EndDragonFight(ServerLevel level, long seed, Data data, BlockPos origin) { }

    public record Data() {
        public static final Data DEFAULT = new Data();
    }
}
