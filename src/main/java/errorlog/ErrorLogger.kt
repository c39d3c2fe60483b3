/*
 * A single static helper that injects a new activity through the host's androidInjector.
 */
package errorlog

import android.app.Activity
import injection.FragNavHost

/**
 * Binds a created activity to the application's injector: the activity's injected fields are
 * filled by the injector that the host supplies. An activity with no injector binding fails with
 * IllegalArgumentException.
 */
object ErrorLogger {

    @JvmStatic
    fun bindNavHost(activity: Activity, host: FragNavHost) {
        // Injection happens at once, so call this before the activity reads any injected field.
        host.androidInjector().inject(activity)
    }
}
