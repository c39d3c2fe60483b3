// Stands for RxJava 2's io.reactivex.internal.functions.Functions (its shared error consumer and empty action) under the
// renamed name `app.rx.RxFunctions`.
package app.rx

import io.reactivex.functions.Action
import io.reactivex.functions.Consumer
import io.reactivex.internal.functions.Functions

object RxFunctions {
    /** Functions.ON_ERROR_MISSING: hands an unhandled error to RxJavaPlugins */
    @JvmField val onError: Consumer<Throwable> = Functions.ON_ERROR_MISSING

    /** Functions.EMPTY_ACTION */
    @JvmField val onComplete: Action = Functions.EMPTY_ACTION
}
