package app.di2;

import io.reactivex.android.schedulers.AndroidSchedulers;
import dagger.internal.Factory;

public final class UuidProvider implements Factory {
    @Override
    public final Object get() {
        // The main-thread scheduler, which UseCaseFactory hands on as the observe-on scheduler.
        return AndroidSchedulers.mainThread();
    }

    public static final class Holder {
        public static final UuidProvider INSTANCE = new UuidProvider();
    }
}
