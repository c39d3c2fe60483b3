// Stands for RxAndroid 2's io.reactivex.android.schedulers.AndroidSchedulers under its obfuscated name.
package cr

import io.reactivex.Scheduler
import io.reactivex.android.schedulers.AndroidSchedulers

object a_2 {
    /** the main-thread scheduler (AndroidSchedulers' own field) */
    @JvmField val a: Scheduler = AndroidSchedulers.mainThread()

    /** mainThread() */
    @JvmStatic fun a(): Scheduler = AndroidSchedulers.mainThread()

    /** AndroidSchedulers' holder of the default main-thread scheduler */
    object a_3 {
        @JvmField val a: Scheduler = AndroidSchedulers.mainThread()
    }
}
