// Stand-in: Minecraft.
package net.minecraft.world.entity;

import net.minecraft.server.level.*;
import net.minecraft.world.level.*;
import net.minecraft.world.phys.*;

public class ExperienceOrb extends Entity {
    private final int value;

    public ExperienceOrb(Level level, double x, double y, double z, int value) {
        super(EntityType.EXPERIENCE_ORB, level);
        setPos(x, y, z);
        this.value = value;
    }

    public static void award(ServerLevel level, Vec3 pos, int amount) {
        // The whole amount goes into a single orb, whereas Minecraft splits it into several orbs
        // and can merge them with nearby ones.
        if (amount > 0) level.addFreshEntity(new ExperienceOrb(level, pos.x(), pos.y(), pos.z(), amount));
    }

    public int getValue() { return value; }
}
