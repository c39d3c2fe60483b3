/*
 * Chooses the first onboarding screen from boolean intent extras and puts it into
 * onboarding_container. The extras are checked in the order isOnboardingPage, isLandingPage,
 * isSmsAuthPage, with the onboarding page as the fallback. Like the sibling payment activities, it
 * pins a Japanese locale in attachBaseContext and exposes the injected injector and the container
 * id through getCount. PaymentDataManager is used only by the SMS branch.
 */
package com.quamenix.uqpay.screens.onboarding

import android.content.Context
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import com.dorritor.ja.catalogue.R
import app.models.CountProvider
import app.models.WebPageFragment
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import app.databinding.FrameLayoutBinding2
import app.events.AnalyticsEvent as PaymentBlockedEvent
import injection.FragNavHost
import java.util.Locale
import javax.inject.Inject
import onboarding.OnboardingPageFragment
import app.onboarding.SmsAuthFragment
import payment3.PaymentDataManager
import app.util.DebugLogger

class OnboardingActivity : AppCompatActivity(), FragNavHost, CountProvider {

    companion object {
        private const val defaultPage = 0
    }

    @Inject
    lateinit var androidInjector: DispatchingAndroidInjector<Any>
    @Inject
    lateinit var paymentDataManager: PaymentDataManager

    override fun getCount(): Int = R.id.onboarding_container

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
        val binding = DataBindingUtil.setContentView(this, R.layout.lib_payment_activity_onboarding) as FrameLayoutBinding2
        // Only the first matching extra counts, so an intent with several flags set takes the
        // earliest branch. A null intent makes every comparison false and falls to else.
        when {
            intent?.getBooleanExtra("isOnboardingPage", false) == true -> {
                // The savedInstanceState check keeps a restored activity from putting a second
                // fragment over the ones FragmentManager restores.
                if (savedInstanceState == null) DebugLogger.replaceFragment(this, R.id.onboarding_container, OnboardingPageFragment())
            }
            intent?.getBooleanExtra("isLandingPage", false) == true -> {
                val webUrl = getString(R.string.lib_payment_membership_payment_tutorial_details_web_url)
                val title = getString(R.string.text_uqpay_lp_title)
                // The web page gets the tutorial URL and its title from string resources and is
                // asked to show the onboarding start button.
                if (savedInstanceState == null) DebugLogger.addFragment(this, R.id.onboarding_container, WebPageFragment.newInstance(webUrl, title, showOnboardingStartButton = true))
            }
            intent?.getBooleanExtra("isSmsAuthPage", false) == true -> {
                // The flag is set before the blocked check, so it stays set even when the activity
                // closes right away.
                paymentDataManager.setSmsAuthRequired(true)
                if (paymentDataManager.getPaymentStatus().isBlocked()) {
                    paymentDataManager.blockedSubject.onNext(PaymentBlockedEvent)
                    finish()
                    return
                }
                // Unlike the other branches, this transaction has no savedInstanceState check, so
                // it replaces the container on every creation, restores included.
                supportFragmentManager
                    .beginTransaction()
                    .replace(R.id.onboarding_container, SmsAuthFragment())
                    .commit()
            }
            else -> {
                if (savedInstanceState == null) DebugLogger.addFragment(this, R.id.onboarding_container, OnboardingPageFragment())
            }
        }
    }
}
