/*
 * get() builds a new RemoteConfigSource on every call; the holder keeps one shared instance of
 * this stateless factory.
 */
package lk;

import config.RemoteConfigSource;
import dagger.internal.Factory;

/**
 * The remote-config client that the component's remote-config remote reads (remoteConfigParserProvider).
 */
public final class RemoteConfigSourceProvider implements Factory {
    @Override
    public Object get() {
        return new RemoteConfigSource();
    }

    public static final class a_2 {
        public static final RemoteConfigSourceProvider a = new RemoteConfigSourceProvider();
    }
}
