/*
 * Registers an AlarmBroadcastReceiver for one action and schedules an alarm through scheduleAlarm.
 * It then fires Robolectric's next scheduled alarm by hand and checks that the receiver passed the
 * action to its callback. The receiver is registered first, so the broadcast has somewhere to go
 * when the alarm's PendingIntent is sent.
 */
package com.dorritor.ja.catalogue.util

import android.app.AlarmManager
import android.content.Context
import android.content.IntentFilter
import android.os.Looper
import app.settings.StringCallback
import helpers.scheduleAlarm
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.text.SimpleDateFormat
import java.util.Locale

/** The live-station alarm as the home screen sets it up: a receiver for the action, then the alarm. */
@RunWith(RobolectricTestRunner::class)
class AlarmBroadcastReceiverTest {

    @Test
    fun theFiredAlarmHandsItsActionToTheListener() {
        val app = RuntimeEnvironment.getApplication()
        val results = mutableListOf<String>()
        app.registerReceiver(AlarmBroadcastReceiver(StringCallback { results += it }), IntentFilter("start_live_station_alarm"))
        scheduleAlarm(app, "2030-01-02", "10:30:00", "start_live_station_alarm")

        val alarm = shadowOf(app.getSystemService(Context.ALARM_SERVICE) as AlarmManager).nextScheduledAlarm!!
        // The expected trigger time is the date and time parsed in the JVM's default time zone, so
        // the millisecond values match only if scheduleAlarm reads them in that zone too.
        assertEquals(SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).parse("2030-01-02 10:30:00")!!.time, alarm.triggerAtMs)
        alarm.operation!!.send()
        // Sending the PendingIntent only queues the broadcast. Idling the main looper delivers it,
        // so results is empty until this line.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf("start_live_station_alarm"), results)
    }
}
