/*
 * Holds no state. Each get() returns a new EntityMapper(18), and the nested holder keeps one
 * shared instance of this factory.
 */
package lk;

import app.mapping2.EntityMapper;
import dagger.internal.Factory;

/**
 * The next-model store: each call builds the entity mapper that reads the next-model products of a product detail response (kind 18).
 */
public final class NextModelMapperProvider implements Factory {
    @Override
    public Object get() {
        return new EntityMapper(18);
    }

    public static final class a_2 {
        public static final NextModelMapperProvider a = new NextModelMapperProvider();
    }
}
