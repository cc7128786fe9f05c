// Stand-in: Minecraft.
package net.minecraft.world.entity;

import java.util.*;
import java.util.concurrent.atomic.*;
import java.util.stream.*;
import net.minecraft.core.*;
import net.minecraft.world.damagesource.*;
import net.minecraft.world.entity.item.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.*;
import net.minecraft.world.level.entity.*;
import net.minecraft.world.phys.*;

public abstract class Entity implements EntityAccess {
    private static final AtomicInteger ENTITY_COUNTER = new AtomicInteger();
    private final EntityType<?> type;
    private final int id = ENTITY_COUNTER.incrementAndGet();
    protected UUID uuid = UUID.randomUUID();
    private Level level;
    private double x, y, z;
    private boolean noGravity, silent;
    private RemovalReason removalReason;

    protected Entity(EntityType<?> type, Level level) {
        this.type = type;
        this.level = level;
    }

    public EntityType<?> getType() { return type; }
    public int getId() { return id; }
    public UUID getUUID() { return uuid; }
    public Level level() { return level; }
    public double getX() { return x; }
    public double getY() { return y; }
    public double getZ() { return z; }
    public Vec3 position() { return new Vec3(x, y, z); }
    public BlockPos blockPosition() { return BlockPos.containing(x, y, z); }

    public void setPos(double x, double y, double z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    /**
     * The rotation arguments are ignored here, whereas Minecraft also sets the entity's yaw and
     * pitch.
     */
    public void moveTo(double x, double y, double z, float yRot, float xRot) { setPos(x, y, z); }

    public AABB getBoundingBox() {
        double half = type.width / 2;
        return new AABB(x - half, y, z - half, x + half, y + type.height, z + half);
    }

    public void setNoGravity(boolean noGravity) { this.noGravity = noGravity; }
    public void setSilent(boolean silent) { this.silent = silent; }
    /**
     * Only the entity itself, while Minecraft's stream also yields passengers recursively.
     */
    public Stream<Entity> getSelfAndPassengers() { return Stream.of(this); }
    public void tick() { baseTick(); }
    public void baseTick() { }
    public boolean hurt(DamageSource source, float amount) { return false; }

    /**
     * Even an empty stack is spawned, at the entity's own height and with no pickup delay;
     * Minecraft returns null for an empty stack or on the client.
     */
    public ItemEntity spawnAtLocation(ItemStack stack) {
        ItemEntity item = new ItemEntity(level, x, y, z, stack);
        level.addFreshEntity(item);
        return item;
    }

    public boolean isRemoved() { return removalReason != null; }
    public void remove(RemovalReason reason) { removalReason = reason; }

    public enum RemovalReason {
        KILLED, DISCARDED, UNLOADED_TO_CHUNK, CHANGED_DIMENSION
    }
}
