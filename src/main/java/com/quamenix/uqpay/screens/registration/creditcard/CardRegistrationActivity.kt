/*
 * Hosts the card registration form in an activity locked to the Japanese locale, shows the form
 * fragment on first creation, and lets that fragment's view model hold the back key. The locale is
 * fixed before any resources load, onCreate creates the fragment, and onBackPressed reads the
 * fragment's back-key flag before closing.
 */
package com.quamenix.uqpay.screens.registration.creditcard

import android.content.Context
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.dorritor.ja.catalogue.R
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import app.databinding.FrameBinding
import app.forms.CardRegistrationFragment
import injection.FragNavHost
import java.util.Locale
import logging.Logger
import navigation.FragmentUtils

class CardRegistrationActivity : AppCompatActivity(), FragNavHost {
    var registrationFragment: CardRegistrationFragment? = null
    lateinit var androidInjector: DispatchingAndroidInjector<Any>

    /**
     * Forces Japanese for both the process default locale and this activity's resources, whatever
     * the device language is. It has to happen in attachBaseContext because resources are resolved
     * from this context afterwards.
     */
    override fun attachBaseContext(newBase: Context) {
        val config = newBase.resources.configuration
        val newLocale = Locale.JAPAN
        Locale.setDefault(newLocale)
        config.setLocale(newLocale)
        val context = newBase.createConfigurationContext(config)
        super.attachBaseContext(context)
    }

    override fun androidInjector(): AndroidInjector<Any> = androidInjector

    override fun onBackPressed() {
        Logger.logI("onBackPressed : ${registrationFragment != null}")
        registrationFragment?.let {
            Logger.logI("Back Key input : ${it.viewModel.backKeyInput.value}")
            // While the fragment holds the back key, the activity stays open
            if (it.viewModel.backKeyInput.value) {
                return
            }
        } ?: run {
            super.onBackPressed()
            return
        }
        super.onBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val activityBinding = DataBindingUtil.setContentView<ViewDataBinding>(this, R.layout.lib_payment_activity_card_registration) as FrameBinding
        registrationFragment = CardRegistrationFragment()
        // A saved state means the system recreated the activity. Rather than restoring the form,
        // the activity finishes, so the newly created fragment is never shown.
        if (savedInstanceState == null) {
            FragmentUtils.showFragment(this, R.id.card_registration_container, registrationFragment!!)
        } else {
            Logger.logI("Activity has been recreated")
            finish()
        }
    }
}
