// Stand-in: Minecraft. Values written with a codec go over the wire as JSON text.
package net.minecraft.network.codec;

import com.google.gson.*;
import com.mojang.serialization.*;
import io.netty.buffer.*;
import java.nio.charset.*;
import java.util.function.*;
import net.minecraft.network.*;

public interface ByteBufCodecs {
    static <T> StreamCodec<ByteBuf, T> idMapper(IntFunction<T> byId, ToIntFunction<T> toId) {
        return new StreamCodec<>() {
            // Ids go as fixed four-byte ints here, where Minecraft writes them as VarInts.
            public T decode(ByteBuf buffer) { return byId.apply(buffer.readInt()); }
            public void encode(ByteBuf buffer, T value) { buffer.writeInt(toId.applyAsInt(value)); }
        };
    }

    static <T> StreamCodec<RegistryFriendlyByteBuf, T> fromCodecWithRegistries(Codec<T> codec) {
        return new StreamCodec<>() {
            public T decode(RegistryFriendlyByteBuf buffer) {
                // Minecraft's version sends such values as NBT tags, not as text.
                String json = buffer.readCharSequence(buffer.readInt(), StandardCharsets.UTF_8).toString();
                return codec.parse(buffer.registryAccess().createSerializationContext(JsonOps.INSTANCE), JsonParser.parseString(json)).getOrThrow();
            }

            public void encode(RegistryFriendlyByteBuf buffer, T value) {
                byte[] json = codec.encodeStart(buffer.registryAccess().createSerializationContext(JsonOps.INSTANCE), value).getOrThrow().toString().getBytes(StandardCharsets.UTF_8);
                buffer.writeInt(json.length).writeBytes(json);
            }
        };
    }
}
