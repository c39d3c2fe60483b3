/*
 * Shows two startup consent fragments, notification and location, as root stacks of a FragNav
 * controller inside the activity_startup_consent layout. Back presses pop within the current stack
 * until it reaches its root. The activity brackets its lifetime on UpdateEventBus by posting true
 * in onCreate and false in onDestroy.
 */
package com.dorritor.ja.catalogue.view.mobile.startupconsent

import android.os.Bundle
import com.ncapdevi.fragnav.FragNavController
import com.dorritor.ja.catalogue.R
import com.dorritor.ja.catalogue.view.mobile.BaseActivity
import consent.StartupLocationFragment
import consent.StartupNotificationFragment
import dagger.android.DispatchingAndroidInjector
import event.UpdateEventBus
import injection.FragNavHost
import javax.inject.Inject
import listener.FlutterListener

class StartupConsentActivity :
    BaseActivity(), FlutterListener, FragNavHost {
    override fun onBackPressed() {
        // Enabled dispatcher callbacks take priority. Otherwise, back at a root fragment leaves
        // through the default handling, and deeper in a stack it pops only one fragment.
        when {
            onBackPressedDispatcher.hasEnabledCallbacks() -> {
                super.onBackPressed()
            }

            fragNavController.isRootFragment -> {
                super.onBackPressed()
            }

            else -> fragNavController.popFragment()
        }
    }

    @Inject
    override lateinit var androidInjector: DispatchingAndroidInjector<Any>

    override lateinit var fragNavController: FragNavController

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_startup_consent)
        fragNavController = FragNavController(
            supportFragmentManager,
            R.id.fragment_container
        ).apply {
            rootFragments = listOf(
                StartupNotificationFragment.newInstance(),
                StartupLocationFragment.newInstance()
            )
            // Passing savedInstanceState lets the controller restore its stacks after recreation
            // instead of starting fresh.
            initialize(savedInstanceState = savedInstanceState)
        }
        UpdateEventBus.instance().post(true)
    }

    override fun onDestroy() {
        // Posted before super.onDestroy, as the counterpart of the true posted in onCreate.
        UpdateEventBus.instance().post(false)
        super.onDestroy()
    }
}
