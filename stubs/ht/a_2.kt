// Stands for RxJava 3's io.reactivex.rxjava3.internal.functions.Functions (its no-op callbacks) under its obfuscated name.
package ht

import io.reactivex.rxjava3.functions.Action
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.internal.functions.Functions

object a_2 {
    /** EMPTY_ACTION */
    @JvmField val c: Action = Functions.EMPTY_ACTION

    /** ON_ERROR_MISSING */
    @JvmField val e: Consumer<Throwable> = Functions.ON_ERROR_MISSING
}
