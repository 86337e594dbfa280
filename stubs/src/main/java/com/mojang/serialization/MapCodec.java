// Stand-in for DataFixerUpper, over Gson's JSON tree.
package com.mojang.serialization;

import com.google.gson.*;
import com.mojang.serialization.codecs.*;
import java.util.function.*;

public abstract class MapCodec<A> {
    /**
     * Reads and writes a JsonObject directly; DataFixerUpper's MapCodec goes through DynamicOps
     * and returns DataResult.
     */
    public abstract void encode(A value, JsonObject out);
    public abstract A decode(JsonObject in);

    public static <A> MapCodec<A> of(BiConsumer<A, JsonObject> encoder, Function<JsonObject, A> decoder) {
        return new MapCodec<>() {
            public void encode(A value, JsonObject out) { encoder.accept(value, out); }
            public A decode(JsonObject in) { return decoder.apply(in); }
        };
    }

    public <B> MapCodec<B> xmap(Function<? super A, ? extends B> to, Function<? super B, ? extends A> from) {
        return of((value, out) -> encode(from.apply(value), out), in -> to.apply(decode(in)));
    }

    public <O> RecordCodecBuilder<O, A> forGetter(Function<O, A> getter) { return new RecordCodecBuilder<>(this, getter); }
}
