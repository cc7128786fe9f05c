/*
 * Apothic spawner stat whose value is a SimulationWeaponComponent, serialised through the
 * component's codec and shown in the tooltip as the wrapped weapon. Applying a FINAL-mode value
 * stores the weapon and gives a server-side spawner a new SimulatedLevel built from its
 * ServerLevel. Applying a REMOVE-mode value drops the stat and clears the spawner's simulated
 * level and killer. That simulated state is held on the spawner through ApothSpawnerTileExtension.
 */
package com.lordador.simulatedapothicspawners.stat;

import com.mojang.serialization.Codec;
import com.lordador.simulatedapothicspawners.SimulatedApothicSpawners;
import com.lordador.simulatedapothicspawners.datacomponent.SimulationWeaponComponent;
import com.lordador.simulatedapothicspawners.extension.ApothSpawnerTileExtension;
import com.lordador.simulatedapothicspawners.util.SimulatedLevel;

import dev.shadowsoffire.apothic_spawners.block.ApothSpawnerTile;
import dev.shadowsoffire.apothic_spawners.stats.CustomStat;
import dev.shadowsoffire.apothic_spawners.stats.SpawnerStat;

import java.util.Optional;

import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.MutableComponent;
import net.minecraft.server.level.ServerLevel;

public class SimulationStat extends CustomStat<SimulationWeaponComponent>
{
    public SimulationStat(SimulationWeaponComponent defaultValue)
    {
        super(defaultValue);
    }

    @Override
    public Codec<SimulationWeaponComponent> getValueCodec()
    {
        return SimulationWeaponComponent.CODEC;
    }

    @Override
    public Component getTooltipImpl(ApothSpawnerTile spawner)
    {
        // The weapon's display component is cast to MutableComponent to fit createTooltip's
        // parameter.
        return SpawnerStat.createTooltip(this, (MutableComponent)getValue(spawner).getWeaponComponent());
    }

    /**
     * The min and max bounds are not used. The result tells whether the spawner changed, while any
     * other mode is only logged and still returns true.
     */
    @Override
    public boolean applyModifier(ApothSpawnerTile spawner, SimulationWeaponComponent value, Optional<SimulationWeaponComponent> min, Optional<SimulationWeaponComponent> max)
    {
        SimulationWeaponComponent old = getValue(spawner);

        if (value.getMode() == SimulationWeaponComponent.Mode.FINAL) {
            // Reapplying an equal weapon returns false, and the spawner keeps its current
            // simulated level instead of getting a fresh one.
            if (old.equals(value)) return false;

            this.setValue(spawner, value);

            // On a client-side level the value is stored, but no simulated level is created.
            if (spawner.getLevel() instanceof ServerLevel serverLevel) {
                ((ApothSpawnerTileExtension)spawner).simulatedapothicspawners$setSimulatedLevel(new SimulatedLevel(serverLevel));
            }
        }
        else if (value.getMode() == SimulationWeaponComponent.Mode.REMOVE) {
            // A spawner that lacks this stat is left untouched, so REMOVE reports false.
            if (!spawner.getStatsMap().containsKey(this)) {
                return false;
            }

            spawner.getStatsMap().remove(this);

            // The level and the killer are cleared together, so nothing from the removed weapon
            // stays on the spawner.
            if (spawner.getLevel() instanceof ServerLevel) {
                ((ApothSpawnerTileExtension)spawner).simulatedapothicspawners$setSimulatedLevel(null);
                ((ApothSpawnerTileExtension)spawner).simulatedapothicspawners$setSimulatedKiller(null);
            }
        }
        else {
            SimulatedApothicSpawners.LOGGER.warn("'{}' mode SimulationWeaponComponent shouldn't be applied to spawner!", value.mode.getSerializedName());
        }

        return true;
    }
}
