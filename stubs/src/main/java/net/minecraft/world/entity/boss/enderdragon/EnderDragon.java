// Stand-in: Minecraft.
package net.minecraft.world.entity.boss.enderdragon;

import net.minecraft.world.entity.*;
import net.minecraft.world.level.*;
import net.minecraft.world.level.dimension.end.*;

public class EnderDragon extends Mob {
    private EndDragonFight dragonFight;
    public EnderDragon(EntityType<? extends EnderDragon> type, Level level) { super(type, level); }
    public EndDragonFight getDragonFight() { return dragonFight; }
    public void setDragonFight(EndDragonFight dragonFight) { this.dragonFight = dragonFight; }
}
