/*
 * Logs the exception of a failed Play Core task through Timber at error level and then returns, so
 * the caller's flow goes on.
 */
package a2

import com.google.android.play.core.tasks.OnFailureListener
import timber.log.Timber

/**
 * The app's failure listeners, picked by [kind]; the in-app update check (kind 6) only logs why the update info
 * could not be had, so the screen goes on without an update offer.
 */
class LoggingFailureListener(private val kind: Int) : OnFailureListener {
    override fun onFailure(e: Exception) {
        Timber.e(e)
    }
}
