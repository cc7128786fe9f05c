// Stand-in: Minecraft.
package net.minecraft.world;

public enum ItemInteractionResult {
    /**
     * Minecraft's enum has more results than these, such as SKIP_DEFAULT_BLOCK_INTERACTION.
     */
    SUCCESS, CONSUME, PASS_TO_DEFAULT_BLOCK_INTERACTION, FAIL
}
