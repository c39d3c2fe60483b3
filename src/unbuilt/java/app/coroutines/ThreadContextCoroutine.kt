/*
 * Resumes a wrapped continuation while saving and restoring per-thread context values.
 * Construction adds UndispatchedMarker to the context when it is absent. When the continuation has
 * no Dispatcher interceptor, construction also stores the context with the value from t_2.b in
 * threadLocal. c0 first hands that saved pair back to t_2.a and clears it, then resumes c with the
 * converted state.
 */
package app.coroutines

import app.state.CompletionStates
import kotlin.coroutines.Continuation
import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.internal.p_2
import kotlinx.coroutines.internal.t_2

class ThreadContextCoroutine<T>(
        uCont: Continuation<T>,
        context: CoroutineContext
) : p_2<T>(uCont, if (context[UndispatchedMarker] == null) context + UndispatchedMarker else context) {
    val threadLocal = ThreadLocal<Pair<CoroutineContext, Any?>>()

    init {
        if (uCont.context[ContinuationInterceptor] !is Dispatcher) {
            val value = t_2.b(context, null)
            t_2.a(context, value)
            threadLocal.set(context to value)
        }
    }

    fun clearThreadLocalIfSet(): Boolean {
        if (threadLocal.get() == null) return false
        threadLocal.set(null)
        return true
    }

    override fun c0(state: Any?) {
        threadLocal.get()?.let { (oldContext, oldValue) ->
            t_2.a(oldContext, oldValue)
            threadLocal.set(null)
        }
        val state = CompletionStates.toResult(state)
        val context = c.context
        val oldValue = t_2.b(context, null)
        // The sentinel t_2.a_5 means no undispatched coroutine is looked up.
        val undispatched = if (oldValue !== t_2.a_5) {
            CoroutineContexts.updateUndispatchedCompletion(c, context, oldValue)
        } else null
        try {
            c.resumeWith(state)
        } finally {
            // t_2.a gets oldValue back when no undispatched coroutine was found, or when the one
            // found still held a saved pair, which this call clears.
            if (undispatched == null || undispatched.clearThreadLocalIfSet()) {
                t_2.a(context, oldValue)
            }
        }
    }
}
