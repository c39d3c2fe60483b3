/*
 * Dagger factory that constructs a fresh ProductDetailMapper on every get(), exposing one shared
 * factory through Holder.
 */
package app.di2;

import app.provider.ProductDetailMapper;
import dagger.internal.Factory;

public final class ResponseAdapterProvider implements Factory {
    @Override
    public final Object get() {
        return new ProductDetailMapper();
    }

    public static final class Holder {
        public static final ResponseAdapterProvider INSTANCE = new ResponseAdapterProvider();
    }
}
