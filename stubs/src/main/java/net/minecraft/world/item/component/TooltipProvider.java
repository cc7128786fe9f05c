// Stand-in: Minecraft.
package net.minecraft.world.item.component;

import java.util.function.*;
import net.minecraft.network.chat.*;
import net.minecraft.world.item.*;

public interface TooltipProvider {
    void addToTooltip(Item.TooltipContext context, Consumer<Component> tooltip, TooltipFlag flag);
}
