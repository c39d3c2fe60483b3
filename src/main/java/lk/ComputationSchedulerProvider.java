/*
 * Returns RxJava's shared computation scheduler, the same instance on every call, backed by a pool
 * sized to the available processors.
 */
package lk;

import io.reactivex.schedulers.Schedulers;
import dagger.internal.Factory;

/**
 * The computation scheduler that the list presenters take after their observe-on and subscribe-on schedulers.
 */
public final class ComputationSchedulerProvider implements Factory {
    @Override
    public Object get() {
        return Schedulers.computation();
    }

    public static final class a_2 {
        public static final ComputationSchedulerProvider a = new ComputationSchedulerProvider();
    }
}
