// Guava's com.google.common.collect.RegularImmutableMap (its EMPTY map) under the renamed name `collect.FixedMap`.
package collect;

public final class FixedMap {
    @SuppressWarnings("rawtypes")
    public static final InjectorMap EMPTY = InjectorMap.EMPTY;

    private FixedMap() {
    }
}
