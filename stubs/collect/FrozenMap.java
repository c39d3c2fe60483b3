// Guava's com.google.common.collect.ImmutableMap (and its Builder) under the renamed name `collect.FrozenMap`;
// the map hands on to a real ImmutableMap.
package collect;

import com.google.common.collect.ImmutableMap;
import java.util.AbstractMap;
import java.util.Set;

public abstract class FrozenMap<K, V> extends AbstractMap<K, V> {
    final ImmutableMap<K, V> real;

    FrozenMap(ImmutableMap<K, V> real) {
        this.real = real;
    }

    @Override
    public Set<Entry<K, V>> entrySet() {
        return real.entrySet();
    }

    @Override
    public V get(Object key) {
        return real.get(key);
    }

    /**
     * Takes an expected size, unlike Guava's ImmutableMap.builder(), which takes none.
     */
    public static <K, V> Builder<K, V> builder(int expectedSize) {
        return new Builder<>(expectedSize);
    }

    public static <K, V> Builder<K, V> builderWithExpectedSize(int expectedSize) {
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
        public RegularFrozenMap<K, V> build() {
            return new RegularFrozenMap<>(real.buildOrThrow());
        }
    }
}
