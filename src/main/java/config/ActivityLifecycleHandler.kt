/*
 * Turns Application.ActivityLifecycleCallbacks into two lambdas, one for creation and one for
 * resume. All the other callbacks are ignored.
 */
package config

import android.app.Activity
import android.app.Application
import android.os.Bundle

/**
 * The app's activity lifecycle callbacks: [onCreated] runs as each activity is created (before
 * its content exists) and [onResumed] each time one comes to the front.
 */
class ActivityLifecycleHandler(
    private val onCreated: (Activity, Bundle?) -> Unit,
    private val onResumed: (Activity) -> Unit
) : Application.ActivityLifecycleCallbacks {

    /**
     * savedInstanceState is null on a fresh start and holds the saved state when the activity is
     * recreated.
     */
    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) = onCreated(activity, savedInstanceState)

    override fun onActivityResumed(activity: Activity) = onResumed(activity)

    /**
     * The remaining callbacks are required by the interface and do nothing here.
     */
    override fun onActivityStarted(activity: Activity) {}

    override fun onActivityPaused(activity: Activity) {}

    override fun onActivityStopped(activity: Activity) {}

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}

    override fun onActivityDestroyed(activity: Activity) {}
}
