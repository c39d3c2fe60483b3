/*
 * Exposes RxJava's I/O scheduler both through the static provideIoScheduler and through get(),
 * which only delegates to it.
 */
package app.di2;

import io.reactivex.Scheduler;
import dagger.internal.Factory;
import io.reactivex.schedulers.Schedulers;

public final class IoSchedulerProvider implements Factory {


    /**
     * Schedulers.io() hands back RxJava's shared I/O scheduler, so every call returns the same
     * instance.
     */
    public static Scheduler provideIoScheduler() {
        Scheduler io = Schedulers.io();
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
