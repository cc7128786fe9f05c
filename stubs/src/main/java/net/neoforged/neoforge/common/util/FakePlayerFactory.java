// Stand-in: NeoForge.
package net.neoforged.neoforge.common.util;

import com.mojang.authlib.*;
import java.util.*;
import net.minecraft.server.level.*;

public final class FakePlayerFactory {
    private static final Map<List<Object>, FakePlayer> FAKE_PLAYERS = new HashMap<>();

    public static FakePlayer get(ServerLevel level, GameProfile profile) {
        return FAKE_PLAYERS.computeIfAbsent(List.of(level, profile), key -> new FakePlayer(level, profile));
    }
}
