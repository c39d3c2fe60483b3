/*
 * Turns a running task's info into a one-line debug string with the class names of its base and
 * top activities and its activity count; a missing component prints as null.
 */
package com.dorritor.ja.catalogue.ext

import android.app.ActivityManager

internal object ActivityInfoFormatter : (ActivityManager.RunningTaskInfo) -> String {
    override fun invoke(p1: ActivityManager.RunningTaskInfo): String {
        val baseActivityClassName = p1.baseActivity?.className
        val topActivityClassName = p1.topActivity?.className

        return "{baseActivity: $baseActivityClassName, topActivity: $topActivityClassName, numActivities: ${p1.numActivities}}"
    }
}
