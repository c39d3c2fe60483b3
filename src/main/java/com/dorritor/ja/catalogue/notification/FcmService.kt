/*
 * Forwards Firebase Cloud Messaging traffic to FcmWorker through WorkManager. A data message is
 * serialized to JSON under "message data" and also sets the user setting for commencing push
 * notifications. A new token is stored on paymentDataManager and passed under "registration
 * token". Each kind of job uses its own fixed unique work name.
 */
package com.dorritor.ja.catalogue.notification

import androidx.work.Data
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager

import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage

import dagger.android.AndroidInjection

import io.reactivex.rxjava3.disposables.CompositeDisposable

import java.util.HashMap
import java.util.concurrent.TimeUnit

import javax.inject.Inject

import logging.Logger

import org.json.JSONObject

import payment3.PaymentDataManager

import app.action.ObservableUserSettings

class FcmService : FirebaseMessagingService() {
    @Inject
    lateinit var paymentDataManager: PaymentDataManager
    @Inject
    lateinit var commonPreferencesDataManager: ObservableUserSettings

    private val compositeDisposable = CompositeDisposable()

    override fun onCreate() {
        // Fields are injected here, before super.onCreate, so they are set before any message or
        // token callback uses them.
        AndroidInjection.inject(this)
        super.onCreate()
    }

    override fun onDestroy() {
        compositeDisposable.clear()
        super.onDestroy()
    }

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        // Messages with no data payload schedule no work and change no setting.
        if (remoteMessage.data.isNotEmpty()) {
            val data = JSONObject(remoteMessage.data)
            scheduleJob("firebase message job", hashMapOf("message data" to data.toString()))
            // Blocks the calling thread for at most 200 ms. The result is true if the save
            // finished in time and false on timeout; an error from the save is thrown here.
            val result = commonPreferencesDataManager.setIsCommencingPushNotifications(true).ignoreElement()
                .blockingAwait(200, TimeUnit.MILLISECONDS)
            Logger.instance.info("Finished saving time to receive push notification: $result")
        }
    }

    override fun onNewToken(token: String) {
        paymentDataManager.pushToken = token
        scheduleJob("firebase token job", hashMapOf("registration token" to token))
    }

    private fun scheduleJob(name: String, extras: HashMap<String, String>) {
        Logger.instance.info("Start Job : $name , extras : ${extras.keys}")
        val data = Data.Builder().putAll(extras as Map<String, Any>).build()
        val request = OneTimeWorkRequestBuilder<FcmWorker>()
            .addTag(name)
            .setInputData(data)
            .build()
        // With REPLACE and a fixed name, scheduling while an earlier job of that name is still
        // pending or running cancels it, so only the newest message or token is sure to be
        // processed.
        WorkManager.getInstance(applicationContext).enqueueUniqueWork(name, ExistingWorkPolicy.REPLACE, request)
    }
}
