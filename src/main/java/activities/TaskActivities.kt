package activities

import android.app.Activity
import android.app.ActivityManager

/** How many activities this activity's task holds (1, itself, when the system does not tell). */
fun Activity.taskActivityCount(): Int =
    getSystemService(ActivityManager::class.java)?.appTasks
        ?.map { it.taskInfo }
        ?.firstOrNull { it.taskId == taskId }
        ?.numActivities ?: 1
