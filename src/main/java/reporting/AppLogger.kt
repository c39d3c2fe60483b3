/*
 * One shared instance writes Android log entries under a fixed tag.
 */
package reporting

import android.util.Log

/**
 * The app's log for receivers that run without a screen (the geofence receiver): warnings and
 * caught errors go to the device log under one tag.
 */
class AppLogger private constructor() {

    fun warn(message: String) {
        Log.w(TAG, message)
    }

    fun error(error: Throwable) {
        Log.e(TAG, error.message, error)
    }

    companion object {
        private const val TAG = "AppLogger"
        private val INSTANCE = AppLogger()

        /**
         * JvmStatic lets Java call AppLogger.instance(); the private constructor keeps this the
         * only instance.
         */
        @JvmStatic
        fun instance(): AppLogger = INSTANCE
    }
}
