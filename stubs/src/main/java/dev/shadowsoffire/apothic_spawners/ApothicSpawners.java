// Stand-in: Apothic Spawners.
package dev.shadowsoffire.apothic_spawners;

import dev.shadowsoffire.apothic_spawners.block.*;
import net.minecraft.core.registries.*;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.block.entity.*;
import net.neoforged.bus.api.*;
import net.neoforged.fml.common.*;
import net.neoforged.neoforge.registries.*;

@Mod(ApothicSpawners.MODID)
public class ApothicSpawners {
    public static final String MODID = "apothic_spawners";
    private static final DeferredRegister<Block> BLOCKS = DeferredRegister.create(BuiltInRegistries.BLOCK, "minecraft");
    public static final DeferredHolder<Block, ApothSpawnerBlock> SPAWNER = BLOCKS.register("spawner", ApothSpawnerBlock::new);
    public static final BlockEntityType<ApothSpawnerTile> TILE = new BlockEntityType<>();
    public ApothicSpawners(IEventBus bus) { BLOCKS.register(bus); }
}
