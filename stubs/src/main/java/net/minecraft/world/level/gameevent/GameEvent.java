// Stand-in: Minecraft.
package net.minecraft.world.level.gameevent;

import net.minecraft.world.entity.*;

public class GameEvent {
    public record Context(Entity sourceEntity) {
    }
}
