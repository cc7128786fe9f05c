// Stand-in: Minecraft.
package net.minecraft.world.damagesource;

import net.minecraft.core.*;
import net.minecraft.world.entity.*;

/**
 * Only one entity is held, whereas Minecraft's DamageSource tells the direct entity apart from the
 * causing one.
 */
public record DamageSource(Holder<DamageType> type, Entity getEntity) {
}
