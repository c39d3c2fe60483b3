// Stands for RxAndroid 3's io.reactivex.rxjava3.android.schedulers.AndroidSchedulers under its obfuscated name.
package ct

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Scheduler

object b_2 {
    /** mainThread() */
    @JvmStatic fun a(): Scheduler = AndroidSchedulers.mainThread()
}
