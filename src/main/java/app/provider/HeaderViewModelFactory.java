/*
 * A Dagger factory whose get returns a new HeaderViewModel on every call; Holder provides one
 * shared factory instance.
 */
package app.provider;

import dagger.internal.Factory;

public final class HeaderViewModelFactory implements Factory {

    public static final class Holder {
        public static final HeaderViewModelFactory INSTANCE = new HeaderViewModelFactory();
    }

    @Override
    public final Object get() {
        return new HeaderViewModel();
    }
}
