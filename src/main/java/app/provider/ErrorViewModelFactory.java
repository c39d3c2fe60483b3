/*
 * A Dagger factory whose get returns a new ErrorViewModel on every call; Holder provides one
 * shared factory instance.
 */
package app.provider;

import dagger.internal.Factory;

public final class ErrorViewModelFactory implements Factory {

    public static final class Holder {
        public static final ErrorViewModelFactory INSTANCE = new ErrorViewModelFactory();
    }

    @Override
    public final Object get() {
        return new ErrorViewModel();
    }
}
