/*
 * Hosts DPay registration. On a fresh start it adds a registration fragment to
 * bank_registration_container, passing an authorization URL and a title as arguments. On restore
 * it finishes instead. Locale pinning, injector exposure and getCount follow the sibling
 * activities.
 */
package com.quamenix.uqpay.screens.registration.bankaccount

import android.content.Context
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import com.dorritor.ja.catalogue.R
import app.models.CountProvider
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import app.databinding.FrameLayoutBinding
import docomo.registration.DocomoRegistrationFragment
import injection.FragNavHost
import java.util.Locale
import javax.inject.Inject
import logging.Logger2
import app.util.DebugLogger

class DPayRegistrationActivity : AppCompatActivity(), FragNavHost, CountProvider {

    @Inject
    lateinit var androidInjector: DispatchingAndroidInjector<Any>

    /**
     * Returns the same container id as BankRegistrationActivity.
     */
    override fun getCount(): Int = R.id.bank_registration_container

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
        val binding = DataBindingUtil.setContentView(this, R.layout.lib_payment_activity_dpay_registration) as FrameLayoutBinding
        if (savedInstanceState == null) {
            // The title is read from the activity before apply, because inside apply the receiver
            // is the fragment, whose resources are unavailable until it is attached.
            val title = resources.getString(R.string.text_uqpay_register_d_pay)
            DebugLogger.addFragment(this, R.id.bank_registration_container, DocomoRegistrationFragment().apply {
                val baseUrl = "https://id.smt.docomo.ne.jp/cgi8/oidc/authorize?authif=1&response_type=code&scope=openid&client_id=YOUR_CLIENT_ID&state=adsjkhals&redirect_uri=https://www.shop.example/jp/ja/uqpay/dpay/interface/authentication_result_acquisition&nonce=hjhkj"
                // Bundle(2) only presizes the bundle for the two entries, url and title, set
                // below.
                val args = Bundle(2)
                    .also {
                        it.putString("url", baseUrl)
                        it.putString("title", title)
                    }
                arguments = args
            })
        } else {
            // Restored instances close instead of adding the fragment again.
            Logger2.log("Activity has been recreated")
            finish()
        }
    }
}
