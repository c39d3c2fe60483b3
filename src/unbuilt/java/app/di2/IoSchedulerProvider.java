package app.di2;

import app.response.SchedulerProvider;
import dagger.internal.Factory;
import schedulers.RxSchedulers;

/**
 * Always returns the shared IO scheduler constant; no new scheduler is created.
 */
public final class IoSchedulerProvider implements Factory {


    public static SchedulerProvider provideIoScheduler() {
        SchedulerProvider io = RxSchedulers.IO;
        return io;
    }

    @Override
    public final Object get() {
        return provideIoScheduler();
    }

    public static final class InstanceHolder {
        public static final IoSchedulerProvider INSTANCE = new IoSchedulerProvider();
    }
}
