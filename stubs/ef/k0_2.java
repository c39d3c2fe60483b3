// Stands for Guava's com.google.common.collect.RegularImmutableMap (an ImmutableMap; s is the empty one) under its obfuscated name.
package ef;

import com.google.common.collect.ForwardingMap;
import com.google.common.collect.ImmutableMap;
import java.util.Map;

/**
 * Only forwards to an ImmutableMap, whereas RegularImmutableMap is one itself.
 */
public final class k0_2<K, V> extends ForwardingMap<K, V> {
    /** EMPTY */
    public static final k0_2 s = new k0_2<>(ImmutableMap.of());

    private final ImmutableMap<K, V> real;

    k0_2(ImmutableMap<K, V> real) {
        this.real = real;
    }

    @Override
    protected Map<K, V> delegate() {
        return real;
    }
}
