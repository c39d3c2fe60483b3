// Guava's com.google.common.collect.ImmutableMap.builderWithExpectedSize under the renamed name `app.collect.ReadOnlyMap`.
package app.collect;

import collect.MapBuilder;

public final class ReadOnlyMap {
    private ReadOnlyMap() {
    }

    public static <K, V> MapBuilder.Builder<K, V> newBuilder(int expectedSize) {
        return MapBuilder.newBuilder(expectedSize);
    }
}
