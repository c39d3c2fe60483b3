package app.rx

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Scheduler

/** The RxJava 3 scheduler that the ranking list hands its taps to: the main thread, where it opens screens. */
object RxSchedulers {
    val scheduler: Scheduler
        get() = AndroidSchedulers.mainThread()
}
