/*
 * Turns an Action into a Completable that runs the action once per subscription. toSingle chains a
 * ResultTask after that action and wraps the result as a SingleResult.
 */
package completables

import io.reactivex.Completable
import io.reactivex.CompletableObserver
import io.reactivex.functions.Action
import java.util.concurrent.Callable

/**
 * A deferred task as a [Completable]: the action runs each time the completable is subscribed
 * to, then the completable completes, or fails with what the action threw. [kind] tells which
 * caller made it and does not change what it does.
 */
class ActionCompletable(private val action: Action, val kind: Int) : Completable() {

    /**
     * A fresh fromAction for each subscriber is what makes the action run again on every
     * subscribe; anything the action throws reaches the observer as onError.
     */
    override fun subscribeActual(observer: CompletableObserver) {
        Completable.fromAction(action).subscribe(observer)
    }

    /**
     * Runs this task, then the second step of a two-step load (whose task was built with the same
     * arguments as the action), and answers what that step gives.
     */
    @Suppress("UNCHECKED_CAST")
    fun <T> toSingle(result: ResultTask): SingleResult<T> =
        SingleResult(toSingle(Callable { result.run(); result.call() as T }))
}

/** A task that is both the action of a two-step load and the read of its result. */
interface ResultTask : Action, Callable<Any?>
