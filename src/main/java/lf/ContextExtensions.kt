/*
 * Two small readers of system state, each with a fallback instead of failing.
 */
package lf

import android.app.Activity
import android.app.ActivityManager
import android.content.Context
import java.util.Locale

/** How many activities the task of this activity holds; 1 when the task can't be read. */
fun Activity.activityCountInTask(): Int {
    val manager = getSystemService(Context.ACTIVITY_SERVICE) as? ActivityManager ?: return 1
    // Only this app's tasks are searched, matched by this activity's taskId.
    return manager.appTasks.map { it.taskInfo }.firstOrNull { it.taskId == taskId }?.numActivities ?: 1
}

/** The locale the app's resources are shown in. */
fun Context.appLocale(): Locale {
    val locales = resources.configuration.locales
    // An empty locale list falls back to the default locale.
    return if (locales.isEmpty) Locale.getDefault() else locales[0]
}
