@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

// kotlinx.coroutines' internal state classes and helpers (Empty, IncompleteStateBox, CompletedWithCancellation,
// CompletedExceptionally, ThreadLocalEventLoop, updateUndispatchedCompletion, Job.Key) under the renamed names that the
// R8-merged app.util.DebugLogger uses; each hands on to the real one.
package coroutines

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.Job

/** A job state with nothing registered yet, new or active (kotlinx.coroutines' Empty, which it keeps private). */
class EmptyState(val isActive: Boolean) {
    override fun toString(): String = "Empty{" + (if (isActive) "Active" else "New") + "}"
}

/** A job state boxed so that it is not mistaken for a final value (kotlinx.coroutines' IncompleteStateBox). */
class StateBox(@JvmField val state: Any?)

internal typealias CancellableCompletion = kotlinx.coroutines.CompletedWithCancellation

/** A completion with an exception; R8 left the arguments in the other order. */
internal class ExceptionalCompletion(handled: Boolean, cause: Throwable) :
    kotlinx.coroutines.CompletedExceptionally(cause, handled)

/**
 * A thread's loop for unconfined resumptions (the unconfined part of kotlinx.coroutines' EventLoop): a task resumed while
 * another runs on the same thread is queued and run after it, in order, instead of nesting.
 */
class UnconfinedLoop {
    /** Users of the loop; an unconfined user counts 1 shl 32, so a count at or above that means one is running. */
    var useCount = 0L
        private set
    private val queue = ArrayDeque<Runnable>()

    fun incrementUseCount(unconfined: Boolean) {
        useCount += delta(unconfined)
    }

    fun decrementUseCount(unconfined: Boolean) {
        useCount -= delta(unconfined)
    }

    fun dispatchUnconfined(task: Runnable) {
        queue.addLast(task)
    }

    /** Runs the next queued task; false when there was none. */
    fun processUnconfinedEvent(): Boolean {
        val task = queue.removeFirstOrNull() ?: return false
        task.run()
        return true
    }

    private fun delta(unconfined: Boolean): Long = if (unconfined) 1L shl 32 else 1L
}

object LocalEventLoops {
    /**
     * These loops belong to this stub alone, apart from kotlinx.coroutines' own thread loops, so
     * tasks queued here and ones the library queues never share a queue.
     */
    private val loops = ThreadLocal.withInitial { UnconfinedLoop() }

    /** This thread's loop. */
    fun eventLoop(): UnconfinedLoop = loops.get()
}

/** An undispatched coroutine whose thread context a resume changed (kotlinx.coroutines' UndispatchedCoroutine). */
class UndispatchedCompletion(private val coroutine: Any) {
    fun clearThreadContext(): Boolean = CoroutineAccess.clearThreadContext(coroutine)
}

object ContextUpdates {
    fun updateUndispatchedCompletion(continuation: Continuation<*>, context: CoroutineContext, oldValue: Any?): UndispatchedCompletion? =
        CoroutineAccess.updateUndispatchedCompletion(continuation, context, oldValue)?.let { UndispatchedCompletion(it) }
}

/** kotlinx.coroutines' Job, whose context key R8 left as Key.INSTANCE. */
class JobHandle private constructor() {
    object Key {
        @JvmField
        val INSTANCE: CoroutineContext.Key<Job> = Job
    }
}
