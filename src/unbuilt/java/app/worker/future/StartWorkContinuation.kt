package app.worker.future

import androidx.work.CoroutineWorker
import app.coroutines.b0_2

// Runs the worker's work and completes its future with the result, or with the failure.
class StartWorkContinuation(private val worker: CoroutineWorker) : suspend (b0_2) -> Unit {

    override suspend fun invoke(scope: b0_2) {
        try {
            val r = worker.h()
            worker.s_2.i(r)
        } catch (error: Throwable) {
            // Any Throwable from the work is caught here, so it never escapes invoke.
            worker.s_2.j(error)
        }
    }
}
