// Stands for RxAndroid's io.reactivex.android.schedulers.AndroidSchedulers under the renamed name `rx.ui.UiSchedulers`; hands on to the real one.
package rx.ui

import io.reactivex.Scheduler
import io.reactivex.android.schedulers.AndroidSchedulers

object UiSchedulers {
    /** mainThread */
    fun main(): Scheduler = AndroidSchedulers.mainThread()
}
