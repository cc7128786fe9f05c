// Stand-in: Minecraft.
package net.minecraft.server.level;

import com.mojang.authlib.*;
import net.minecraft.server.*;
import net.minecraft.world.entity.player.*;

public class ServerPlayer extends Player {
    private final MinecraftServer server;

    public ServerPlayer(MinecraftServer server, ServerLevel level, GameProfile profile) {
        super(level, profile);
        this.server = server;
    }

    public MinecraftServer getServer() { return server; }
}
