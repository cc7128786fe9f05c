/*
 * Records which item stack a player used on a spawner, storing it on the matched spawner modifier
 * just before that modifier is applied to the block entity.
 */
package com.lordador.simulatedapothicspawners.mixin;

import com.llamalad7.mixinextras.sugar.Local;
import com.lordador.simulatedapothicspawners.extension.SpawnerModifierExtension;

import dev.shadowsoffire.apothic_spawners.block.ApothSpawnerBlock;
import dev.shadowsoffire.apothic_spawners.modifiers.SpawnerModifier;

import net.minecraft.core.BlockPos;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.ItemInteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(ApothSpawnerBlock.class)
public class ApothSpawnerBlockMixin {
    /**
     * Injected just before SpawnerModifier.apply, so when apply runs the matched modifier already
     * holds the player's stack, and code running during apply can read it through the extension
     * getter. The cast works only because the modifier class is mixed to implement
     * SpawnerModifierExtension.
     */
    @Inject(method = "useItemOn", at = @At(value = "INVOKE", target = "Ldev/shadowsoffire/apothic_spawners/modifiers/SpawnerModifier;apply(Ldev/shadowsoffire/apothic_spawners/block/ApothSpawnerTile;)Z", shift = At.Shift.BEFORE))
    void use(ItemStack stack, BlockState state, Level world, BlockPos pos, Player player, InteractionHand hand, BlockHitResult hit, CallbackInfoReturnable<ItemInteractionResult> cir, @Local(name = "match") SpawnerModifier match) {
        ((SpawnerModifierExtension)match).simulatedapothicspawners$setLastStack(stack);
    }
}
