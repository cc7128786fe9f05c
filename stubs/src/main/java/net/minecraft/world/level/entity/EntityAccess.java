// Stand-in: Minecraft.
package net.minecraft.world.level.entity;

import java.util.*;
import net.minecraft.world.phys.*;

public interface EntityAccess {
    int getId();
    UUID getUUID();
    AABB getBoundingBox();
    boolean isRemoved();
}
