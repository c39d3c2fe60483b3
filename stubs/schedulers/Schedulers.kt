// RxJava 2's io.reactivex.Scheduler and io.reactivex.schedulers.Schedulers, and RxAndroid's AndroidSchedulers, under the
// renamed package `schedulers` (Schedulers and UiSchedulers give mainThread(), RxSchedulers gives io).
package schedulers

import io.reactivex.schedulers.Schedulers as IoSchedulers

typealias Scheduler = io.reactivex.Scheduler

/** RxJava's io scheduler (Schedulers.io()), read as a value. */
object RxSchedulers {
    val io: Scheduler get() = IoSchedulers.io()
}
typealias Schedulers = io.reactivex.android.schedulers.AndroidSchedulers
typealias UiSchedulers = io.reactivex.android.schedulers.AndroidSchedulers
