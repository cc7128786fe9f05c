// Stand-in: Minecraft.
package net.minecraft.network;

import io.netty.buffer.*;
import net.minecraft.core.*;

public abstract class RegistryFriendlyByteBuf extends ByteBuf {
    public abstract RegistryAccess registryAccess();
}
