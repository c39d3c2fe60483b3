/*
 * A stateless factory whose get() returns a new StoreRankingResultMapper each call; the holder
 * keeps one shared factory instance.
 */
package lk;

import app.search3.StoreRankingResultMapper;
import dagger.internal.Factory;

/**
 * The store ranking store: each call builds a StoreRankingResultMapper.
 */
public final class StoreRankingResultMapperProvider implements Factory {
    @Override
    public Object get() {
        return new StoreRankingResultMapper();
    }

    public static final class a_2 {
        public static final StoreRankingResultMapperProvider a = new StoreRankingResultMapperProvider();
    }
}
