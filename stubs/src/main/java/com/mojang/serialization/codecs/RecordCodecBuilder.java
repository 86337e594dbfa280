// Stand-in for DataFixerUpper.
package com.mojang.serialization.codecs;

import com.mojang.serialization.*;
import java.util.function.*;

public record RecordCodecBuilder<O, F>(MapCodec<F> codec, Function<O, F> getter) {
    public static <O> MapCodec<O> mapCodec(Function<Instance<O>, RecordCodecBuilder<O, O>> builder) { return builder.apply(new Instance<>()).codec; }

    public static final class Instance<O> {
        /**
         * Only a two-field group exists here; DataFixerUpper's Instance offers group overloads for
         * many more fields.
         */
        public <F1, F2> P2<O, F1, F2> group(RecordCodecBuilder<O, F1> first, RecordCodecBuilder<O, F2> second) { return new P2<>(first, second); }
    }

    public record P2<O, F1, F2>(RecordCodecBuilder<O, F1> first, RecordCodecBuilder<O, F2> second) {
        public RecordCodecBuilder<O, O> apply(Instance<O> instance, BiFunction<F1, F2, O> constructor) {
            return new RecordCodecBuilder<>(MapCodec.of((value, out) -> {
                first.codec.encode(first.getter.apply(value), out);
                second.codec.encode(second.getter.apply(value), out);
            }, in -> constructor.apply(first.codec.decode(in), second.codec.decode(in))), Function.identity());
        }
    }
}
