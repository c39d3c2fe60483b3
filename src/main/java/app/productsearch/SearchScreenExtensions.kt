/*
 * Extension functions over Android views, data-binding flags and RxJava 2 streams. One bridge lets
 * RxJava 3 subscriptions join an RxJava 2 CompositeDisposable, so a single dispose clears both
 * kinds.
 */
package app.productsearch

import android.view.View
import androidx.databinding.ObservableBoolean
import app.settings.DebouncedFlag
import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import java.util.concurrent.TimeUnit

// The small helpers the product search screen calls on its views, flags and streams.

/** Whether the flag is up. */
fun ObservableBoolean.isSet(): Boolean = get()

/** The name a UI test finds the view by (its content description). */
var View.testIdentifier: String?
    get() = contentDescription?.toString()
    set(value) {
        // Writing null clears the description; the getter turns any CharSequence into a String, so
        // styled text loses its spans.
        contentDescription = value
    }

/** observeOn */
fun <T : Any> Observable<T>.q(scheduler: Scheduler): Observable<T> = observeOn(scheduler)

/** delay: each event is passed on [time] later. */
fun <T : Any> Observable<T>.w(time: Long, unit: TimeUnit): Observable<T> = delay(time, unit)

/** Only the events that [flag] lets pass (one tap per quiet period). */
fun <T : Any> Observable<T>.withDebounce(flag: DebouncedFlag): Observable<T> = filter { flag.tryPass() }

/** Subscribes [onNext]; a failure is logged and ends the subscription. */
fun <T : Any> Observable<T>.autoSubscribe(onNext: (T) -> Unit): Disposable =
    subscribe(onNext) { timber.log.Timber.e(it) }

/**
 * Lets a screen write disposables += subscription to collect RxJava 2 subscriptions and dispose of
 * them together.
 */
operator fun CompositeDisposable.plusAssign(disposable: Disposable) {
    add(disposable)
}

/** Adds an RxJava 3 subscription, disposed with the others. */
operator fun CompositeDisposable.plusAssign(disposable: io.reactivex.rxjava3.disposables.Disposable) {
    // An RxJava 3 Disposable is not an RxJava 2 one, so it is wrapped in an action that disposes
    // it; adding to a composite that is already disposed disposes it at once.
    add(io.reactivex.disposables.Disposables.fromAction { disposable.dispose() })
}
