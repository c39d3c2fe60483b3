/*
 * A singleton callback that accepts any Throwable and returns Unit.
 */
package app.checkout

import androidx.work.ListenableWorker

object WorkerFailureHandler : Function1<Throwable, Unit> {

    override fun invoke(throwable: Throwable) {

        ListenableWorker.Result.Failure()
    }
}
