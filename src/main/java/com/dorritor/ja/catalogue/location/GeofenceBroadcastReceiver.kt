/*
 * Turns geofence broadcasts into a user notification for one of two pickup modes. onReceive reads
 * the "geofence feature" extra to choose BOPUS or STORE_MODE and checks that the geofencing event
 * is an enter or dwell transition. It then calls showGeofenceNotification, which builds a launch
 * intent for the app carrying the store name plus either the order number or the store ID. For
 * BOPUS it also sends a local broadcast with the same extras, then asks the geofencing client to
 * remove the geofence with request ID "Geofence". Extra keys, actions and IDs all come from the
 * private companion object.
 */
package com.dorritor.ja.catalogue.location

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

import androidx.core.app.NotificationCompat
import androidx.localbroadcastmanager.content.LocalBroadcastManager

import com.google.android.gms.location.Geofence
import com.google.android.gms.location.GeofencingClient
import com.google.android.gms.location.GeofencingEvent
import com.google.android.gms.location.LocationServices
import com.google.android.gms.tasks.Task
import com.dorritor.ja.catalogue.R

import app.fulfillment.PickupMode

import reporting.AppLogger

class GeofenceBroadcastReceiver : BroadcastReceiver() {

    /**
     * Builds and posts one notification for the given mode. storeName, orderNo and storeId default
     * to empty strings; in BOPUS the store ID extra is never set, and in STORE_MODE the order
     * number is never set.
     */
    private fun showGeofenceNotification(
        context: Context,
        storeName: String = "",
        orderNo: String = "",
        storeId: String = "",
        pickupMode: PickupMode
    ) {
        val notificationManager =
            context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager?
        if (notificationManager == null) {
            // Without a notification manager nothing is posted and the method returns early.
            AppLogger.instance().warn("GeofenceBroadcastReceiver: NotificationManager == null")
            return
        }
        try {
            // Creating a channel whose ID already exists keeps that channel, so doing this before
            // every notification is harmless; any failure is only logged and the notification is
            // still posted.
            val notificationChannel =
                NotificationChannel(GEOFENCE_CHANNEL_ID, "geoFence", NotificationManager.IMPORTANCE_DEFAULT)
            notificationChannel.description = "geoFence description"
            notificationManager.createNotificationChannel(notificationChannel)
        } catch (e: Exception) {
            AppLogger.instance().error(e)
        }
        var intent: Intent?
        val pendingFlag = PendingIntent.FLAG_ONE_SHOT or PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
        intent = context.packageManager.getLaunchIntentForPackage("com.dorritor.ja.catalogue")
        intent?.run {
            putExtra(KEY_STORE_NAME, storeName)
            // The action tells the launched activity which screen to open: OPEN_BOP_ACTION comes
            // with the order number, OPEN_STORE_MODE_ACTION with the store ID.
            when (pickupMode) {
                PickupMode.BOPUS -> {
                    action = OPEN_BOP_ACTION
                    putExtra(KEY_ORDER_NUMBER, orderNo)
                }
                PickupMode.STORE_MODE -> {
                    action = OPEN_STORE_MODE_ACTION
                    putExtra(KEY_STORE_ID, storeId)
                }
            }

            // Clears the app's existing task when the notification is tapped, so the app starts
            // from its launch activity instead of resuming whatever screen was on top.
            addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
        }
        // Request code 0 and the same launch intent identity make each call reuse one pending
        // intent slot; FLAG_UPDATE_CURRENT puts the newer notification's extras in its place.
        val pendingIntent = PendingIntent.getActivity(context, 0, intent, pendingFlag)
        // BOPUS text comes from string resources, with the store name filled into the description.
        // STORE_MODE text is built inline, e.g. storeName "Central" gives the title "Welcome to
        // Central".
        val title = when (pickupMode) {
            PickupMode.BOPUS -> context.getString(R.string.text_push_center_notification_order_ready_title)
            PickupMode.STORE_MODE -> "Welcome to $storeName"
        }
        val description = when (pickupMode) {
            PickupMode.BOPUS -> context.getString(R.string.text_push_center_notification_order_ready_description, storeName)
            PickupMode.STORE_MODE -> "Make shopping a breeze with a in-app feature Floor Map."
        }
        val style = NotificationCompat.BigTextStyle()
        val builder = NotificationCompat.Builder(context, GEOFENCE_CHANNEL_ID)
            .setStyle(style)
            .setSmallIcon(R.drawable.ic_notification)
            .setContentTitle(title)
            .setContentText(description)
            .setPriority(NotificationCompat.PRIORITY_DEFAULT)
            .setContentIntent(pendingIntent)
            .setAutoCancel(true)

        val notification: Notification = builder.build()
        // The fixed ID 2 means a later geofence notification replaces one still showing rather
        // than stacking beside it.
        notificationManager.notify(GEOFENCE_NOTIFICATION_ID, notification)
    }

    override fun onReceive(context: Context?, intent: Intent?) {
        if (context == null || intent == null) return
        val feature = intent.getStringExtra(KEY_GEOFENCE_FEATURE).orEmpty()
        // Matches the extra exactly against enum constant names, e.g. "STORE_MODE" selects
        // PickupMode.STORE_MODE. A missing extra becomes "" and, like any unknown value, yields
        // null, which the null branch handles by returning.
        val pickupMode = PickupMode.values().find { it.name == feature }
        when (pickupMode) {
            PickupMode.BOPUS -> {
                val event = GeofencingEvent.fromIntent(intent)
                val storeName = intent.getStringExtra(KEY_STORE_NAME).orEmpty()
                val orderNo = intent.getStringExtra(KEY_ORDER_NUMBER)
                // A null event leaves transition null, which falls into the warning branch just as
                // an exit transition does.
                val transition = event?.geofenceTransition
                if (transition == Geofence.GEOFENCE_TRANSITION_ENTER || transition == Geofence.GEOFENCE_TRANSITION_DWELL) {
                    // Without an order number neither the notification nor the local broadcast is
                    // sent, and nothing is logged.
                    if (orderNo != null) {
                        showGeofenceNotification(context, storeName, orderNo = orderNo, pickupMode = PickupMode.BOPUS)
                        // In-process listeners registered for GEOFENCE_ACTION receive the same
                        // store name and order number that the notification carries.
                        LocalBroadcastManager.getInstance(context).sendBroadcast(Intent(GEOFENCE_ACTION).apply {
                            putExtra(KEY_STORE_NAME, storeName)
                            putExtra(KEY_ORDER_NUMBER, orderNo)
                        })
                    }
                } else {
                    AppLogger.instance().warn("GeofenceBroadcastReceiver: transition=$transition")
                }
                // The store geofence is removed once a BOPUS event has been handled
                val geofencingClient: GeofencingClient = LocationServices.getGeofencingClient(context)
                context.getSharedPreferences("uqapp", Context.MODE_PRIVATE)
                context.applicationContext.let {
                    it.getSharedPreferences(it.packageName + "_preferences", Context.MODE_PRIVATE)
                }
                try {
                    // This runs for every BOPUS broadcast, including exit transitions and
                    // broadcasts with no order number; a synchronous exception from the call is
                    // logged.
                    val task: Task<Void> = geofencingClient.removeGeofences(listOf("Geofence"))
                    task.addOnSuccessListener { }
                    task.addOnFailureListener { }
                } catch (e: Exception) {
                    AppLogger.instance().error(e)
                }
            }
            PickupMode.STORE_MODE -> {
                val event = GeofencingEvent.fromIntent(intent)
                val storeName = intent.getStringExtra(KEY_STORE_NAME).orEmpty()
                val storeId = intent.getStringExtra(KEY_STORE_ID).orEmpty()
                val transition = event?.geofenceTransition
                if (transition == Geofence.GEOFENCE_TRANSITION_ENTER || transition == Geofence.GEOFENCE_TRANSITION_DWELL) {
                    showGeofenceNotification(context, storeName, storeId = storeId, pickupMode = PickupMode.STORE_MODE)
                } else {
                    AppLogger.instance().warn("GeofenceBroadcastReceiver: transition=$transition")
                }
            }
            null -> return
        }
    }

    /**
     * Key strings are used both to read incoming extras and to write the launch and
     * local-broadcast intents, so whoever reads those intents must use the same literals.
     */
    private companion object {
        const val GEOFENCE_CHANNEL_ID = "geoFence channel"
        const val GEOFENCE_NOTIFICATION_ID = 2
        const val KEY_GEOFENCE_FEATURE = "geofence feature"
        const val KEY_STORE_NAME = "store name"
        const val KEY_ORDER_NUMBER = "order no"
        const val KEY_STORE_ID = "store id"
        const val OPEN_BOP_ACTION = "open bop action"
        const val OPEN_STORE_MODE_ACTION = "open store mode action"
        const val GEOFENCE_ACTION = "enter store"
    }
}
