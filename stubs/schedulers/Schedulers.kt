// RxJava 2's io.reactivex.schedulers.Schedulers under the renamed package `schedulers` (RxSchedulers gives io).
package schedulers

import io.reactivex.schedulers.Schedulers as IoSchedulers

/** RxJava's io scheduler (Schedulers.io()), read as a value. */
object RxSchedulers {
    val io: io.reactivex.Scheduler get() = IoSchedulers.io()
}
