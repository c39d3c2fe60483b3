/*
 * Two small helpers for the home screen: one parses a date and time and sets a wake-up alarm, and
 * one builds a style hint Bundle.
 */
package helpers

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Bundle
import java.text.SimpleDateFormat
import java.util.Locale

/**
 * Schedules a one-shot broadcast of [action] at [date] (yyyy-MM-dd) and [time] (HH:mm:ss), request
 * code 0, so that an identical PendingIntent cancels it. A date or time that does not parse schedules nothing.
 */
fun scheduleAlarm(context: Context, date: String, time: String, action: String) {
    // Parsed in the device's default time zone; Locale.US keeps the pattern's digits ASCII, and a
    // ParseException is caught and ends the call.
    val at = runCatching { SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).parse("$date $time") }.getOrNull() ?: return
    val intent = Intent().apply { this.action = action }
    val pendingIntent = PendingIntent.getBroadcast(
        context,
        0,
        intent,
        PendingIntent.FLAG_ONE_SHOT or PendingIntent.FLAG_IMMUTABLE
    )
    val alarmManager = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
    // RTC_WAKEUP wakes the device at that wall-clock time; a time already past fires at once.
    alarmManager.set(AlarmManager.RTC_WAKEUP, at.time, pendingIntent)
}

/** The arguments of the style hint screen; a null style id opens its list. */
fun styleHintArguments(styleId: String?): Bundle = Bundle().apply { putString("styleId", styleId) }
