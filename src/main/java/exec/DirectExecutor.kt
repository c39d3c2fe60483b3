/*
 * Runs each task straight away on the calling thread, inside execute.
 */
package exec

import java.util.concurrent.Executor

/**
 * Direct executor.
 */
object DirectExecutor : Executor {

    override fun execute(runnable: Runnable): Unit = runnable.run()
}
