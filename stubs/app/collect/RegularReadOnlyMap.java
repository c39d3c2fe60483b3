// Guava's com.google.common.collect.RegularImmutableMap (its EMPTY map) under the renamed name `app.collect.RegularReadOnlyMap`.
package app.collect;

import collect.InjectorMap;

public final class RegularReadOnlyMap {
    @SuppressWarnings("rawtypes")
    public static final InjectorMap EMPTY = InjectorMap.EMPTY;

    private RegularReadOnlyMap() {
    }
}
