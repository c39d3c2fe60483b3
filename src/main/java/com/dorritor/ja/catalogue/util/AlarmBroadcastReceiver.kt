/*
 * Passes the action of each broadcast it receives to a StringCallback as text.
 */
package com.dorritor.ja.catalogue.util

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import app.settings.StringCallback

internal class AlarmBroadcastReceiver(val listener: StringCallback) : BroadcastReceiver() {

    override fun onReceive(context: Context?, intent: Intent?) {
        // A null intent or action reaches the listener as the string "null".
        listener.onResult(intent?.action.toString())
    }
}
