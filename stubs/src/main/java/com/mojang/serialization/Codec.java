// Stand-in for DataFixerUpper, over Gson's JSON tree.
package com.mojang.serialization;

import com.google.gson.*;
import java.util.*;
import java.util.function.*;

public interface Codec<A> {
    Codec<Integer> INT = of(JsonPrimitive::new, JsonElement::getAsInt);
    Codec<String> STRING = of(JsonPrimitive::new, JsonElement::getAsString);

    /**
     * Encodes straight to and from Gson trees and lets bad input throw; DataFixerUpper codecs work
     * through DynamicOps and report failures as a DataResult.
     */
    JsonElement encode(A value);
    A decode(JsonElement json);

    static <A> Codec<A> of(Function<A, JsonElement> encoder, Function<JsonElement, A> decoder) {
        return new Codec<>() {
            public JsonElement encode(A value) { return encoder.apply(value); }
            public A decode(JsonElement json) { return decoder.apply(json); }
        };
    }

    default <B> Codec<B> xmap(Function<? super A, ? extends B> to, Function<? super B, ? extends A> from) {
        return of(value -> encode(from.apply(value)), json -> to.apply(decode(json)));
    }

    default Codec<List<A>> listOf() {
        return of(list -> {
            JsonArray array = new JsonArray();
            list.forEach(value -> array.add(encode(value)));
            return array;
        }, json -> json.getAsJsonArray().asList().stream().map(this::decode).toList());
    }

    default MapCodec<A> fieldOf(String name) { return MapCodec.of((value, out) -> out.add(name, encode(value)), in -> decode(in.get(name))); }

    @SuppressWarnings("unchecked")
    default <E> Codec<E> dispatch(String typeKey, Function<? super E, ? extends A> type, Function<? super A, ? extends MapCodec<? extends E>> codec) {
        return of(value -> {
            JsonObject out = new JsonObject();
            out.add(typeKey, encode(type.apply(value)));
            ((MapCodec<E>) codec.apply(type.apply(value))).encode(value, out);
            return out;
        }, json -> codec.apply(decode(json.getAsJsonObject().get(typeKey))).decode(json.getAsJsonObject()));
    }
}
