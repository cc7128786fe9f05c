/*
 * Adds per-spawner state to the spawner block entity through a mixin: a simulated level and a fake
 * player stored as the simulated killer, each with a setter and a getter.
 */
package com.lordador.simulatedapothicspawners.extension;

import com.lordador.simulatedapothicspawners.util.SimulatedLevel;

import net.neoforged.neoforge.common.util.FakePlayer;

@SuppressWarnings("UnstableApiUsage")
public interface ApothSpawnerTileExtension {
    void simulatedapothicspawners$setSimulatedLevel(SimulatedLevel level);
    SimulatedLevel simulatedapothicspawners$getSimulatedLevel();
    void simulatedapothicspawners$setSimulatedKiller(FakePlayer fakePlayer);
    FakePlayer simulatedapothicspawners$getSimulatedKiller();
}
