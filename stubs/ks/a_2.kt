// Stands for RxJava 3's io.reactivex.rxjava3.internal.functions.Functions (its no-op callbacks) under its obfuscated name.
package ks

import io.reactivex.rxjava3.functions.Action
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.internal.functions.Functions

object a_2 {
    /** A Consumer of errors made from a function (an error callback). */
    class m_2(private val onError: (Throwable) -> Unit) : Consumer<Throwable> {
        override fun accept(t: Throwable) = onError(t)
    }

    /** EMPTY_ACTION */
    @JvmField val c: Action = Functions.EMPTY_ACTION

    /** ON_ERROR_MISSING */
    @JvmField val e: Consumer<Throwable> = Functions.ON_ERROR_MISSING
}
