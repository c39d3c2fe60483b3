// RxJava 2's io.reactivex.internal.functions.Functions under the renamed name `functions.RxFunctions`: ConstantValue is
// Functions.JustValue (a Callable that always answers the same value).
package functions

import java.util.concurrent.Callable

object RxFunctions {
    /** Functions.JustValue */
    class ConstantValue<T>(private val value: T) : Callable<T> {
        override fun call(): T = value
    }
}
