/*
 * Keeps one timestamp, synchronized, so taps from every thread and every caller meet the same
 * window.
 */
package ui

import android.os.SystemClock

/**
 * Drops repeated taps: the first tap of a burst passes, and any tap within [WINDOW_MS] of the last one that
 * passed counts as a double click (the same 400 ms window the app's click streams use with throttleFirst).
 */
object DoubleClickGuard {

    private const val WINDOW_MS = 400L

    private var lastAccepted = Long.MIN_VALUE

    @JvmStatic
    @Synchronized
    fun isDoubleClick(): Boolean {
        val now = SystemClock.elapsedRealtime()
        // The window counts from the last accepted tap: taps at 1000, 1300 and 1450 ms give false,
        // true and false.
        if (lastAccepted != Long.MIN_VALUE && now - lastAccepted < WINDOW_MS) return true
        lastAccepted = now
        return false
    }
}
