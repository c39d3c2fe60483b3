/*
 * A Dagger factory whose get returns a new SharedEventViewModel on every call; Holder provides one
 * shared factory instance.
 */
package app.provider;

import dagger.internal.Factory;

public final class SharedEventViewModelFactory implements Factory {

    public static final class Holder {
        public static final SharedEventViewModelFactory INSTANCE = new SharedEventViewModelFactory();
    }

    @Override
    public final Object get() {
        return new SharedEventViewModel();
    }
}
