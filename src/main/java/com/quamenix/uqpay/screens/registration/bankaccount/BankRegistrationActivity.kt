/*
 * Hosts bank-account registration. It starts with BankSelectionFragment in
 * bank_registration_container and closes instead of rebuilding when recreated from saved state.
 * Back presses go through the input form fragment tagged BankInputForm, whose view model decides
 * whether navigation goes back. The locale, injector and getCount setup match the other payment
 * activities.
 */
package com.quamenix.uqpay.screens.registration.bankaccount

import android.content.Context
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import app.bank.registration.BankInputFormFragment
import app.bank.registration.BankSelectionFragment
import com.dorritor.ja.catalogue.R
import app.models.CountProvider
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import app.databinding.ContainerBinding
import injection.FragNavHost
import java.util.Locale
import javax.inject.Inject
import logging.Logger2
import app.util.DebugLogger

class BankRegistrationActivity : AppCompatActivity(), FragNavHost, CountProvider {

    @Inject
    lateinit var androidInjector: DispatchingAndroidInjector<Any>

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

    override fun onBackPressed() {
        val fm = supportFragmentManager
        // findFragmentByTag returns null when no fragment carries the tag, and the nullable cast
        // passes that null through.
        val bankInputFormFragment = fm.findFragmentByTag("BankInputForm") as BankInputFormFragment?
       Logger2.log("onBackPressed : " + (bankInputFormFragment != null))

        // When the form is not present, back behaves normally.
        if (bankInputFormFragment == null) {
            super.onBackPressed()
            return
        }

        Logger2.log("Back Key input : " + bankInputFormFragment.viewModel.isBranchCodeValid.value)
        // Back only proceeds while isBranchCodeValid is false. When it is true, the press is
        // consumed and nothing happens here.
        if (!bankInputFormFragment.viewModel.isBranchCodeValid.value) {
            super.onBackPressed()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = DataBindingUtil.setContentView(this, R.layout.lib_payment_activity_bank_registration) as ContainerBinding
        // As in the card list, a restored instance finishes, so the selection step is only added
        // on a fresh start.
        if (savedInstanceState == null) {
            DebugLogger.addFragment(this, R.id.bank_registration_container, BankSelectionFragment())
        } else {
            Logger2.log("Activity has been recreated")
            finish()
        }
    }
}
