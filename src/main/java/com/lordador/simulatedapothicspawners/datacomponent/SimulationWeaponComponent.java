/*
 * Holds the weapon stack chosen for a simulation rune plus a mode flag. Both codecs read and write
 * the stack and the mode and rebuild through the two-argument constructor. Equality and hashing go
 * by item and components. The tooltip and toString name the weapon, or show a translated
 * placeholder when the stack is empty.
 */
package com.lordador.simulatedapothicspawners.datacomponent;

import com.mojang.serialization.Codec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import io.netty.buffer.ByteBuf;

import java.util.Objects;
import java.util.function.Consumer;
import java.util.function.IntFunction;

import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.chat.Component;
import net.minecraft.network.codec.ByteBufCodecs;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.util.ByIdMap;
import net.minecraft.util.StringRepresentable;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.item.component.TooltipProvider;

public class SimulationWeaponComponent implements TooltipProvider {
    public ItemStack stack;
    public Mode mode;
    public SimulationWeaponComponent(ItemStack stack, Mode mode){
        this.stack = stack;
        this.mode = mode;
    }

    /**
     * Defaults the mode to ITEM; the rune item's default component and the spawner stat are built
     * this way.
     */
    public SimulationWeaponComponent(ItemStack stack){
        this.stack = stack;
        this.mode = Mode.ITEM;
    }

    /**
     * A missing stack decodes as EMPTY and a missing mode as FINAL, so saved data without a mode
     * does not get the ITEM default that the one-argument constructor gives.
     */
    public static final Codec<SimulationWeaponComponent> CODEC = RecordCodecBuilder.create(i -> i.group(
                    ItemStack.OPTIONAL_CODEC
                            .optionalFieldOf("stack", ItemStack.EMPTY)
                            .forGetter(SimulationWeaponComponent::getStack),
                    Mode.CODEC
                            .optionalFieldOf("mode", Mode.FINAL)
                            .forGetter(SimulationWeaponComponent::getMode)

            )
            .apply(i, SimulationWeaponComponent::new));

    /**
     * The optional stack codec allows an empty weapon, and the mode travels as its ordinal, so
     * reordering the Mode constants changes what clients decode.
     */
    public static final StreamCodec<RegistryFriendlyByteBuf, SimulationWeaponComponent> STREAM_CODEC = StreamCodec.composite(
            ItemStack.OPTIONAL_STREAM_CODEC,
            SimulationWeaponComponent::getStack,
            Mode.STREAM_CODEC,
            SimulationWeaponComponent::getMode,
            SimulationWeaponComponent::new
    );

    public ItemStack getStack(){
        return Objects.requireNonNullElse(stack, ItemStack.EMPTY);
    }

    public Mode getMode(){
        return mode;
    }

    @Override
    public int hashCode() {
        // must agree with equals, which compares item and components rather than identity
        return ItemStack.hashItemAndComponents(stack);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;

        if(obj instanceof SimulationWeaponComponent other){
            if(this.mode != other.mode)
                return false;
            // Identical references match at once; otherwise item and components are compared and
            // the count is ignored, so one arrow and sixteen arrows with no extra components
            // compare equal.
            if(this.stack == other.stack)
                return true;
            return ItemStack.isSameItemSameComponents(this.stack, other.stack);
        }

        return false;
    }

    @Override
    public void addToTooltip(Item.TooltipContext tooltipContext, Consumer<Component> consumer, TooltipFlag tooltipFlag) {
        Component name;
        // An empty stack shows a translated placeholder; otherwise its display name is passed as
        // the argument of the weapon line.
        if(stack.isEmpty()){
            name = Component.translatable("item.simulatedapothicspawners.simulation_spawner_rune.empty");
        }
        else{
            name = stack.getDisplayName();
        }
        consumer.accept(Component.translatable("item.simulatedapothicspawners.simulation_spawner_rune.weapon", name));
    }

    public Component getWeaponComponent(){
        Component name;
        if(stack.isEmpty()){
            name = Component.translatable("item.simulatedapothicspawners.simulation_spawner_rune.empty");
        }
        else{
            name = stack.getDisplayName();
        }
        return name;
    }

    @Override
    public String toString() {
        return getWeaponComponent().getString();
    }

    public enum Mode implements StringRepresentable {
        FINAL("final"),
        TEMP("temp"),
        REMOVE("remove"),
        ITEM("item");

        String name;

        /**
         * Maps a network id back to a mode by ordinal; an out-of-range id yields the first
         * constant, FINAL.
         */
        public static final IntFunction<SimulationWeaponComponent.Mode> BY_ID = ByIdMap.continuous(Enum::ordinal, values(), ByIdMap.OutOfBoundsStrategy.ZERO);
        /**
         * Saved data uses the lower-case names from getSerializedName, so renaming a name string
         * breaks existing saves but reordering the constants does not.
         */
        public static final Codec<SimulationWeaponComponent.Mode> CODEC = StringRepresentable.fromValues(SimulationWeaponComponent.Mode::values);
        public static final StreamCodec<ByteBuf, SimulationWeaponComponent.Mode> STREAM_CODEC = ByteBufCodecs.idMapper(BY_ID, Enum::ordinal);


        Mode(String name){
            this.name = name;
        }

        @Override
        public String getSerializedName() {
            return name;
        }
    }
}
