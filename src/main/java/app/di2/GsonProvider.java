/*
 * Returns a new HomeStylingMapper on every get call; SingletonHolder lazily creates a shared
 * instance of this field-less factory.
 */
package app.di2;

import app.provider.HomeStylingMapper;
import dagger.internal.Factory;

public final class GsonProvider implements Factory {
    @Override
    public Object get() {
        return new HomeStylingMapper();
    }

    public static final class SingletonHolder {
        public static final GsonProvider INSTANCE = new GsonProvider();
    }
}
