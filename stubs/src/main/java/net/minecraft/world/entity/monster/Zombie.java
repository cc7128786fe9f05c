// Stand-in: Minecraft.
package net.minecraft.world.entity.monster;

import net.minecraft.server.level.*;
import net.minecraft.world.damagesource.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.*;

public class Zombie extends Mob {
    public Zombie(EntityType<? extends Zombie> type, Level level) { super(type, level); }
    /**
     * Rotten flesh is hard-coded here, whereas Minecraft takes it from the zombie's loot table.
     */
    protected void dropCustomDeathLoot(ServerLevel level, DamageSource source) { spawnAtLocation(new ItemStack(Items.ROTTEN_FLESH)); }
    protected int getExperienceReward() { return 5; }
}
