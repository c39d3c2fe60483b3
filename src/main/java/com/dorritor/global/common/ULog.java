/*
 * Sends debug messages to the Android log and turns a touch event's action into a readable name
 * for log lines.
 */
package com.dorritor.global.common;

import android.util.Log;
import android.view.MotionEvent;

/**
 * Debug logging for the view and touch code.
 */
public class ULog {

    public static void d(String tag, String message) {
        Log.d(tag, message);
    }

    public static String getActionName(MotionEvent event) {
        return MotionEvent.actionToString(event.getActionMasked());
    }
}
