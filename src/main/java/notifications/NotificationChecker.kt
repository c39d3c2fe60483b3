/*
 * Wraps one NotificationManagerCompat query in an instance that holds the context, so callers can
 * ask without one.
 */
package notifications

import android.content.Context
import androidx.core.app.NotificationManagerCompat

/** Whether the user lets this app post notifications. */
class NotificationChecker(private val context: Context) {
    fun areNotificationsEnabled(): Boolean = NotificationManagerCompat.from(context).areNotificationsEnabled()
}
