package completables

import io.reactivex.Completable
import io.reactivex.CompletableObserver
import io.reactivex.functions.Action

/**
 * A deferred task as a [Completable]: the action runs each time the completable is subscribed
 * to, then the completable completes, or fails with what the action threw. [kind] tells which
 * caller made it and does not change what it does.
 */
class ActionCompletable(private val action: Action, val kind: Int) : Completable() {

    override fun subscribeActual(observer: CompletableObserver) {
        Completable.fromAction(action).subscribe(observer)
    }
}
