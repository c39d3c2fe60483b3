// Guava's com.google.common.collect.ImmutableMap.builderWithExpectedSize under the renamed name `collect.MapBuilder`;
// the built map hands on to a real ImmutableMap.
package collect;

import com.google.common.collect.ImmutableMap;

public final class MapBuilder {
    private MapBuilder() {
    }

    public static <K, V> Builder<K, V> newBuilder(int expectedSize) {
        return new Builder<>(expectedSize);
    }

    public static final class Builder<K, V> {
        private final ImmutableMap.Builder<K, V> real;

        Builder(int expectedSize) {
            this.real = ImmutableMap.builderWithExpectedSize(expectedSize);
        }

        public Builder<K, V> put(K key, V value) {
            real.put(key, value);
            return this;
        }

        /** The map of the entries put, which throws on a duplicate key. */
        public InjectorMap<K, V> build() {
            return new InjectorMap<>(real.buildOrThrow());
        }
    }
}
