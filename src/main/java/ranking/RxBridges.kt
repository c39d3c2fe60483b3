/*
 * Extensions that keep an RxJava 2 subscription in an RxJava 3 container and put an RxJava 2
 * Observable under RxJava 3's observeOn or subscribeBy, each stream first converted by
 * RxJavaBridge.
 */
package ranking

import hu.akarnokd.rxjava3.bridge.RxJavaBridge
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.kotlin.subscribeBy

/*
 * The ranking screens keep their subscriptions in RxJava 3 containers and use RxJava 3 operators, while
 * their presenters and view models give RxJava 2 streams: these hand an RxJava 2 stream or subscription on
 * to RxJava 3 where a ranking screen meets one.
 */

/** An RxJava 2 subscription kept in an RxJava 3 container: disposing the container disposes it. */
operator fun CompositeDisposable.plusAssign(disposable: io.reactivex.disposables.Disposable) {
    // The v2 subscription is wrapped in a v3 one that just calls its dispose; adding to an already
    // disposed container disposes the wrapper, and so the v2 subscription, at once.
    add(Disposable.fromAction(disposable::dispose))
}

/** An RxJava 2 stream observed on an RxJava 3 scheduler goes on as an RxJava 3 stream. */
fun <T : Any> io.reactivex.Observable<T>.observeOn(scheduler: Scheduler): Observable<T> =
    RxJavaBridge.toV3Observable(this).observeOn(scheduler)

/** An RxJava 2 stream subscribed as the RxJava 3 ones are; the subscription is RxJava 3. */
fun <T : Any> io.reactivex.Observable<T>.subscribeBy(onNext: (T) -> Unit): Disposable =
    RxJavaBridge.toV3Observable(this).subscribeBy(onNext = onNext)
