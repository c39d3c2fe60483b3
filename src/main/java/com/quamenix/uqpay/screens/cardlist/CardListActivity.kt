/*
 * Hosts the card list. The activity pins a Japanese locale on its base context, hands
 * dagger.android the injected injector, and on first creation puts a PaymentTabFragment into
 * card_list_container. getCount returns that container id to CountProvider callers.
 */
package com.quamenix.uqpay.screens.cardlist

import android.content.Context
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import payment.PaymentTabFragment
import com.dorritor.ja.catalogue.R
import app.models.CountProvider
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import app.databinding.FrameBaseBinding
import injection.FragNavHost
import java.util.Locale
import javax.inject.Inject
import logging.Logger2
import app.util.DebugLogger

class CardListActivity : AppCompatActivity(), FragNavHost, CountProvider {

    @Inject
    lateinit var androidInjector: DispatchingAndroidInjector<Any>

    override fun getCount(): Int = R.id.card_list_container

    /**
     * This runs before onCreate, so every resource lookup resolves with the Japanese locale.
     * Locale.setDefault also changes the process-wide default.
     */
    override fun attachBaseContext(newBase: Context) {
        val locale = Locale.JAPAN
        Locale.setDefault(locale)

        val config = newBase.resources.configuration
        config.setLocale(locale)

        val context = newBase.createConfigurationContext(config)
        super.attachBaseContext(context)
    }

    override fun androidInjector(): AndroidInjector<Any> = androidInjector

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = DataBindingUtil.setContentView(this, R.layout.lib_payment_activity_card_list) as FrameBaseBinding
        // A restored instance is closed rather than rebuilt, so the fragment is only ever added on
        // a fresh start.
        if (savedInstanceState == null) {
            DebugLogger.addFragment(this, R.id.card_list_container, PaymentTabFragment())
        } else {
            Logger2.log("Activity has been recreated")
            finish()
        }
    }
}
