// RxJava 2's io.reactivex.internal.functions.Functions under the renamed name `functions.RxFunctions`: ConstantValue is
// Functions.JustValue (a Callable that always answers the same value); missingErrorHandler is Functions.ON_ERROR_MISSING,
// emptyAction Functions.EMPTY_ACTION.
package functions

import java.util.concurrent.Callable

object RxFunctions {
    @JvmField val missingErrorHandler: io.reactivex.functions.Consumer<Throwable> = io.reactivex.internal.functions.Functions.ON_ERROR_MISSING

    @JvmField val emptyAction: io.reactivex.functions.Action = io.reactivex.internal.functions.Functions.EMPTY_ACTION

    /** Functions.JustValue */
    class ConstantValue<T>(private val value: T) : Callable<T> {
        override fun call(): T = value
    }
}
