// Stand-in: Minecraft.
package net.minecraft.world.item.component;

import com.mojang.serialization.*;
import com.mojang.serialization.codecs.*;

public record Unbreakable(boolean showInTooltip) {
    public static final Codec<Unbreakable> CODEC = RecordCodecBuilder.create(i -> i.group(
            Codec.BOOL.optionalFieldOf("show_in_tooltip", true).forGetter(Unbreakable::showInTooltip)
    ).apply(i, Unbreakable::new));
}
