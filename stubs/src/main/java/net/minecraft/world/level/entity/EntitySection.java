// Stand-in: Minecraft.
package net.minecraft.world.level.entity;

public class EntitySection<T extends EntityAccess> {
}
