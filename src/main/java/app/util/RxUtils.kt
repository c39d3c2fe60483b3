/*
 * Static forms of the disposal and click-throttling helpers, callable from Java.
 */
package app.util

import android.content.res.Resources
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

/** Subscription and tap helpers for the bank registration screens. */
object RxUtils {

    /** Hands [disposable] to [bag], which disposes it when the bag is cleared or disposed. */
    @JvmStatic
    fun addTo(disposable: Disposable, bag: CompositeDisposable): Disposable {
        bag.add(disposable)
        // Returning the same disposable lets the caller keep it while the bag also holds it; a
        // disposed bag disposes it at once.
        return disposable
    }

    /** The taps of [events], throttled as [throttleClicks] does with the platform's timing. */
    @JvmStatic
    fun <T : Any> withResources(events: Observable<T>, resources: Resources): Observable<T> =
        events.throttleClicks(resources)
}
