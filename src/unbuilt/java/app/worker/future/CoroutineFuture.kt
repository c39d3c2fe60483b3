/*
 * Ties a future's state to a job's outcome through a completer. The constructor gives d0 a
 * callback that maps the outcome onto the completer. Each overridden future method forwards to
 * that completer, so callers only observe completer state.
 */
package app.worker.future

import java.util.concurrent.CancellationException
import java.util.concurrent.Executor
import java.util.concurrent.TimeUnit
import app.coroutines.d1_2
import app.coroutines.f1

/**
 * Listenable future that completes when the given job completes.
 */
class CoroutineFuture<R>(
        job: f1
) : if_.d_2<R> {
    private val job: d1_2 = job
    private val completer = g5.c_2<R>()

    init {
        job.d0 {
            // A null cause is taken as normal completion, and require throws
            // IllegalArgumentException unless the completer is already done.
            if (it == null) {
                require(completer.isDone)
            } else {
                when (it) {
                    is CancellationException -> {
                        completer.cancel(true)
                    }
                    else -> {
                        // Passes the throwable's cause to j when one exists, otherwise the
                        // throwable itself.
                        completer.j(it.cause ?: it)
                    }
                }
            }
        }
    }

    override fun cancel(mayInterruptIfRunning: Boolean): Boolean = completer.cancel(mayInterruptIfRunning)

    override fun d(listener: Runnable, executor: Executor) = completer.d(listener, executor)

    override fun get(): R = completer.get()

    override fun isCancelled(): Boolean = completer.let { it.a is g5.a_2.b_2 }

    override fun isDone(): Boolean = completer.isDone

    override fun get(timeout: Long, unit: TimeUnit): R = completer.get(timeout, unit)
}
