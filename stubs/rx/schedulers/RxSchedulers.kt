// RxJava 2's io.reactivex.schedulers.Schedulers under the renamed name `rx.schedulers.RxSchedulers` (background = io()).
package rx.schedulers

import io.reactivex.Scheduler
import io.reactivex.schedulers.Schedulers

object RxSchedulers {
    val background: Scheduler
        get() = Schedulers.io()
}
