// RxAndroid 2's AndroidSchedulers.mainThread() under the obfuscated name cr.UuidFactory: its one caller,
// app.di2.UuidProvider, is the factory of the main-thread Scheduler that UseCaseFactory takes beside the IO one.
package cr

import io.reactivex.Scheduler
import io.reactivex.android.schedulers.AndroidSchedulers

object UuidFactory {
    @JvmStatic fun create(): Scheduler = AndroidSchedulers.mainThread()
}
