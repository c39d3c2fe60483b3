/*
 * Intent service that, for an intent whose register extra is true, starts a registration fetch
 * through the injected payment helper and keeps the subscription so onDestroy can clear it; other
 * intents are only logged. Injection runs before super.onCreate, so paymentHelper is set before
 * any intent arrives.
 */
package com.quamenix.uqpay.service

import android.app.IntentService
import android.content.Intent
import logging.Logger
import javax.inject.Inject
import app.response.SchedulerProvider
import ne.Injector
import x8.PaymentHelper
import y8.ResultHandler
import io.reactivex.disposables.CompositeDisposable

class NotificationRegistrationService : IntentService("Notification") {

    companion object {
        const val NO_FLAGS = 0
    }

    @Inject
    lateinit var paymentHelper: PaymentHelper

    private val compositeDisposable = CompositeDisposable()

    override fun onCreate() {
        Injector.inject(this)
        super.onCreate()
    }

    override fun onDestroy() {
        super.onDestroy()

        compositeDisposable.clear()
    }

    override fun onHandleIntent(intent: Intent?) {
        intent?.let {
            if (intent.getBooleanExtra("register", false)) {
                // onErrorComplete turns a failure into plain completion, so the stream never ends
                // with an error.
                val fetchObservable = paymentHelper.paymentService.fetchRegistration(true)
                    .observeOn(SchedulerProvider.io)
                    .onErrorComplete()
                compositeDisposable.add(fetchObservable.subscribe(ResultHandler(2)))
            } else {
                Logger.log("NotificationRegistrationService : onHandleIntent")
            }
        }
    }
}
