// RxAndroid's main-thread scheduler (io.reactivex.android.schedulers.AndroidSchedulers.mainThread()) under the renamed name mainthread.MainThreadScheduler.
package mainthread

import io.reactivex.Scheduler
import io.reactivex.android.schedulers.AndroidSchedulers

object MainThreadScheduler {
    @JvmStatic fun get(): Scheduler = AndroidSchedulers.mainThread()
}
