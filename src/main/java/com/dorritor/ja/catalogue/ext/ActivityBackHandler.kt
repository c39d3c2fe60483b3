/*
 * Back-press callback, enabled from creation, that finishes the activity unless
 * activityCountInTask reports one or fewer, in which case it hands over to onBack instead.
 */
package com.dorritor.ja.catalogue.ext

import androidx.activity.ComponentActivity
import androidx.activity.OnBackPressedCallback
import lf.activityCountInTask

internal class ActivityBackHandler(private val activity: ComponentActivity, private val onBack: (() -> Unit)?) : OnBackPressedCallback(true) {
    override fun handleOnBackPressed() {
        if (activity.activityCountInTask() <= 1) {
            // With a null onBack, pressing back on the last activity does nothing and it stays
            // open.
            onBack?.invoke()
        } else {
            activity.finish()
        }
    }
}

/** The same handler under the name the store mode screen uses. */
internal typealias BackPressedCallback = ActivityBackHandler
