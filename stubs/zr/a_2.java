// Stands for RxJava 2's io.reactivex.schedulers.Schedulers (its static scheduler fields) under its obfuscated name `zr.a_2`; hands on to the real one.
package zr;

import io.reactivex.Scheduler;
import io.reactivex.schedulers.Schedulers;

public final class a_2 {
    private a_2() {
    }

    /** COMPUTATION */
    public static final Scheduler b = Schedulers.computation();

    /** IO */
    public static final Scheduler c = Schedulers.io();

    /** TRAMPOLINE */
    public static final Scheduler d = Schedulers.trampoline();
}
