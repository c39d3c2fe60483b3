// Stands for RxJava 2's io.reactivex.internal.functions.Functions (its no-op callbacks and array zippers) under its obfuscated name.
package hr

import io.reactivex.functions.Action
import io.reactivex.functions.Consumer
import io.reactivex.functions.Function
import io.reactivex.functions.Function3
import io.reactivex.functions.Function4
import io.reactivex.internal.functions.Functions

object a_2 {
    /** EMPTY_ACTION */
    @JvmField val c: g_2 = g_2()

    /** emptyConsumer() */
    @JvmField val d: h = h()

    /** ON_ERROR_MISSING */
    @JvmField val e: Consumer<Throwable> = Functions.ON_ERROR_MISSING

    /** Functions.EmptyAction */
    class g_2 : Action {
        override fun run() {}
    }

    /** Functions.EmptyConsumer */
    class h : Consumer<Any?> {
        override fun accept(t: Any?) {}
    }

    /** Functions.Array3Func: a Function3 over a zipped array */
    class b_2<T1, T2, T3, R>(f: Function3<T1, T2, T3, R>) : Function<Array<Any>, R> by Functions.toFunction(f)

    /** Functions.Array4Func: a Function4 over a zipped array */
    class c_2<T1, T2, T3, T4, R>(f: Function4<T1, T2, T3, T4, R>) : Function<Array<Any>, R> by Functions.toFunction(f)
}
