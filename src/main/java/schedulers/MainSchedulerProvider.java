/*
 * A Dagger factory for the main-thread scheduler, usable through an instance's get() or the static
 * method.
 */
package schedulers;

import dagger.internal.Factory;
import io.reactivex.Scheduler;
import io.reactivex.android.schedulers.AndroidSchedulers;

/**
 * Always returns the main-thread scheduler; the observe-on partner of app.di2.IoSchedulerProvider.
 */
public final class MainSchedulerProvider implements Factory<Scheduler> {

    public static Scheduler provideScheduler() {
        return AndroidSchedulers.mainThread();
    }

    @Override
    public final Scheduler get() {
        return provideScheduler();
    }

    /**
     * Holder class: the single instance is created when INSTANCE is first read.
     */
    public static final class InstanceHolder {
        public static final MainSchedulerProvider INSTANCE = new MainSchedulerProvider();
    }
}
