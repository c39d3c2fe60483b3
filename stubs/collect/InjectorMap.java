// Guava's com.google.common.collect.RegularImmutableMap under the renamed name `collect.InjectorMap` (what MapBuilder builds).
package collect;

import com.google.common.collect.ImmutableMap;

public final class InjectorMap<K, V> extends FrozenMap<K, V> {
    @SuppressWarnings("rawtypes")
    public static final InjectorMap EMPTY = new InjectorMap<>(ImmutableMap.of());

    InjectorMap(ImmutableMap<K, V> real) {
        super(real);
    }
}
