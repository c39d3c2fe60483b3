package lk;

import config.RemoteConfigSource;
import dagger.internal.Factory;

/**
 * The remote-config client that the component's remote-config remote reads (remoteConfigParserProvider).
 */
public final class s0_2 implements Factory {
    @Override
    public Object get() {
        return new RemoteConfigSource();
    }

    public static final class a_2 {
        public static final s0_2 a = new s0_2();
    }
}
