/*
 * Exposes subjects as streams that callers can only read.
 */
package app.rx

import io.reactivex.ObservableSource
import io.reactivex.internal.operators.observable.ObservableHide
import io.reactivex.subjects.Subject

/** Hides a subject behind a plain observable, so its callers can only subscribe. */
object SubjectUtils {
    /**
     * By default the subject itself is wrapped; ObservableHide forwards every event but hides the
     * Subject type, so callers cannot cast it back.
     */
    fun <T : Any> hide(subject: Subject<T>, source: ObservableSource<T> = subject): ObservableHide<T> = ObservableHide(source)
}
