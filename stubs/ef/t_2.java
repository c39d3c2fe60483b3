// Stands for Guava's com.google.common.collect.ImmutableMap (builderWithExpectedSize and its Builder) under its obfuscated name.
package ef;

import com.google.common.collect.ImmutableMap;

public final class t_2 {
    private t_2() {
    }

    /** builderWithExpectedSize */
    public static <K, V> a_2<K, V> c(int expectedSize) {
        return new a_2<>(ImmutableMap.builderWithExpectedSize(expectedSize));
    }

    /** ImmutableMap.Builder */
    public static final class a_2<K, V> {
        private final ImmutableMap.Builder<K, V> real;

        a_2(ImmutableMap.Builder<K, V> real) {
            this.real = real;
        }

        /** put */
        public a_2<K, V> b(K key, V value) {
            real.put(key, value);
            return this;
        }

        /** buildOrThrow */
        public k0_2<K, V> a() {
            // Wraps the built map, so the result is a ForwardingMap rather than an ImmutableMap.
            return new k0_2<>(real.buildOrThrow());
        }
    }
}
