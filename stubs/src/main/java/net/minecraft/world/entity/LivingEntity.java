// Stand-in: Minecraft.
package net.minecraft.world.entity;

import net.minecraft.server.level.*;
import net.minecraft.world.*;
import net.minecraft.world.damagesource.*;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.*;

public abstract class LivingEntity extends Entity {
    private float health = getMaxHealth();
    private int deathTime;
    private Player lastHurtByPlayer;
    private ItemStack mainHand = ItemStack.EMPTY;
    private ItemStack offHand = ItemStack.EMPTY;
    protected LivingEntity(EntityType<?> type, Level level) { super(type, level); }
    public float getMaxHealth() { return 20; }
    public boolean isDeadOrDying() { return health <= 0; }

    public boolean hurt(DamageSource source, float amount) {
        if (isRemoved() || isDeadOrDying()) return false;
        if (source.getEntity() instanceof Player player) lastHurtByPlayer = player;
        // Damage comes straight off health with no armor, invulnerability ticks or events, all of
        // which Minecraft applies.
        health = Math.max(0, health - amount);
        if (isDeadOrDying()) die(source);
        return true;
    }

    public void die(DamageSource source) {
        if (level() instanceof ServerLevel serverLevel) {
            dropCustomDeathLoot(serverLevel, source);
            // Any earlier hit by a player is enough here, whereas Minecraft needs a recent one and
            // the mob loot game rule.
            if (lastHurtByPlayer != null) ExperienceOrb.award(serverLevel, position(), getExperienceReward());
        }
    }

    protected void dropCustomDeathLoot(ServerLevel level, DamageSource source) { }
    protected int getExperienceReward() { return 0; }

    public void baseTick() {
        super.baseTick();
        if (isDeadOrDying() && ++deathTime >= 20 && !isRemoved()) remove(RemovalReason.KILLED);
    }

    public ItemStack getItemInHand(InteractionHand hand) { return hand == InteractionHand.MAIN_HAND ? mainHand : offHand; }

    public void setItemInHand(InteractionHand hand, ItemStack stack) {
        if (hand == InteractionHand.MAIN_HAND) mainHand = stack;
        else offHand = stack;
    }

    public ItemStack getMainHandItem() { return mainHand; }
}
