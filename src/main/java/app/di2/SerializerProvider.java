/*
 * Returns a new ProductSearchResultMapper on every get call and needs no dependencies;
 * SingletonHolder lazily creates a shared instance of this factory.
 */
package app.di2;

import app.search3.ProductSearchResultMapper;
import dagger.internal.Factory;

public final class SerializerProvider implements Factory {
    @Override
    public Object get() {
        return new ProductSearchResultMapper();
    }

    public static final class SingletonHolder {
        public static final SerializerProvider INSTANCE = new SerializerProvider();
    }
}
