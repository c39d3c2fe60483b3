/*
 * Dagger factory whose get() returns a new StoreRankingResultMapper each time, with Holder holding
 * the one factory instance used to reach it.
 */
package app.di2;

import app.search3.StoreRankingResultMapper;
import dagger.internal.Factory;

public final class MessagingServiceProvider implements Factory {
    @Override
    public final Object get() {
        return new StoreRankingResultMapper();
    }

    public static final class Holder {
        public static final MessagingServiceProvider INSTANCE = new MessagingServiceProvider();
    }
}
