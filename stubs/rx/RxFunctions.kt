// Stands for RxJava 2's io.reactivex.internal.functions.Functions (its shared consumers and actions) under the renamed name `rx.RxFunctions`.
package rx

import io.reactivex.functions.Action
import io.reactivex.functions.Consumer
import io.reactivex.internal.functions.Functions

object RxFunctions {
    /** Functions.ON_ERROR_MISSING: hands an unhandled error to RxJavaPlugins */
    @JvmField val errorConsumer: Consumer<Throwable> = Functions.ON_ERROR_MISSING

    /** Functions.EMPTY_ACTION */
    @JvmField val emptyAction: Action = Functions.EMPTY_ACTION
}
