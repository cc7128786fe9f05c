// Stand-in: Minecraft.
package net.minecraft.world.entity.player;

import com.mojang.authlib.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.level.*;

public abstract class Player extends LivingEntity {
    protected boolean creative;

    protected Player(Level level, GameProfile gameProfile) {
        super(EntityType.PLAYER, level);
        this.uuid = gameProfile.id();
    }

    /**
     * Reads a plain field, whereas Minecraft's players derive it from their game mode.
     */
    public boolean isCreative() { return creative; }
}
