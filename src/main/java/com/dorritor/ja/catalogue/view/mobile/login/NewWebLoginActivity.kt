/*
 * Shows a web login page in a WebFragment2 inside a FragNavController set up from the launching
 * intent, with the same back-key routing as the registration screen. createIntent builds the
 * launch intent. onCreate reads its isFromOrderList and targetUrl extras, gives the controller
 * custom transaction options, then calls o with the fragment and j with the saved state.
 */
package com.dorritor.ja.catalogue.view.mobile.login

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.dorritor.ja.catalogue.R
import com.dorritor.ja.catalogue.view.mobile.BaseActivity
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import com.ncapdevi.fragnav.FragNavTransactionOptions
import app.injection.TrackerProvider
import javax.inject.Inject
import injection.FragNavHost
import app.webview.WebFragment2
import com.ncapdevi.fragnav.FragNavController

class NewWebLoginActivity : BaseActivity(), TrackerProvider, FragNavHost {

    lateinit var fragNavController: FragNavController
    @Inject lateinit var androidInjector: DispatchingAndroidInjector<Any>

    override fun getTracker(): FragNavController = fragNavController

    override fun androidInjector(): AndroidInjector<Any> = androidInjector

    override fun onBackPressed() {
        if (onBackPressedDispatcher.hasEnabledCallbacks()) {
            super.onBackPressed()
        } else if (getTracker().k()) {
            super.onBackPressed()
        } else {
            val controller = getTracker()
            controller.k.d(controller.b)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_login)
        val url = resources.getString(R.string.text_login)
        val fragOption = FragNavTransactionOptions.Builder()
        // The builder's k flag is set before the options are built, so the
        // FragNavTransactionOptions assigned to b below carry it.
        fragOption.k = true
        fragNavController = FragNavController(supportFragmentManager, R.id.fragment_container).apply {
            b = FragNavTransactionOptions(fragOption)
            val waitRegistrationComplete = intent?.getBooleanExtra("waitRegistrationComplete", false)
            // A missing intent and a missing extra both yield false.
            val isFromOrderList = intent?.getBooleanExtra("isFromOrderList", false) ?: false
            // createIntent always stores null here, so an activity launched through it passes a
            // null targetUrl to newInstance.
            val targetUrl = intent?.getStringExtra("targetUrl")
            o(
                listOf(WebFragment2.Factory.newInstance(targetUrl, url, false, false, isFromOrderList = isFromOrderList))
            )
            j(savedInstanceState)
        }
    }


    companion object IntentFactory {
        /**
         * Only the two boolean parameters vary. showNavigation and checkLogin are always false,
         * and targetUrl is always null.
         */
        fun createIntent(context: Activity, waitRegistrationComplete: Boolean = false, isFromOrderList: Boolean = false): Intent =
            Intent(context, NewWebLoginActivity::class.java)
                .putExtra("showNavigation", false)
                .putExtra("checkLogin", false)
                .putExtra("waitRegistrationComplete", waitRegistrationComplete)
                .putExtra("isFromOrderList", isFromOrderList)
                .putExtra("targetUrl", null as String?)
    }
}
