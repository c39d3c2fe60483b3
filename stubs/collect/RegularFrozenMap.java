// Guava's com.google.common.collect.RegularImmutableMap under the renamed name `collect.RegularFrozenMap`.
package collect;

import com.google.common.collect.ImmutableMap;

public final class RegularFrozenMap<K, V> extends FrozenMap<K, V> {
    @SuppressWarnings("rawtypes")
    public static final RegularFrozenMap EMPTY = new RegularFrozenMap<>(ImmutableMap.of());

    RegularFrozenMap(ImmutableMap<K, V> real) {
        super(real);
    }
}
