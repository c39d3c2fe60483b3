// Guava's com.google.common.collect.RegularImmutableMap (its EMPTY map) under the renamed name `collect.FrozenMapImpl`.
package collect;

public final class FrozenMapImpl {
    @SuppressWarnings("rawtypes")
    public static final RegularFrozenMap EMPTY = RegularFrozenMap.EMPTY;

    private FrozenMapImpl() {
    }
}
