// Kotlin-compiled helpers that hide a subject behind a read-only Observable (RxJava 2's Observable.hide(), the operator
// io.reactivex.internal.operators.observable.ObservableHide) under the obfuscated name `el.a_2`; the second argument
// is the same subject, passed for the null check.
package el

import io.reactivex.ObservableSource
import io.reactivex.internal.operators.observable.ObservableHide

object a_2 {
    /** subject.hide() */
    @JvmStatic fun <T : Any> t(source: ObservableSource<T>, @Suppress("UNUSED_PARAMETER") checked: Any?): io.reactivex.internal.operators.observable.ObservableHide<T> =
        ObservableHide(source)

    /** subject.hide() */
    @JvmStatic fun <T : Any> u(source: ObservableSource<T>, @Suppress("UNUSED_PARAMETER") checked: Any?): io.reactivex.internal.operators.observable.ObservableHide<T> =
        ObservableHide(source)
}
