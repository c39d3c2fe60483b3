/*
 * Shows the account registration page in a WebFragment2 held by a FragNavController, and routes
 * the back key between registered back callbacks and the controller. onCreate builds the fragment
 * from the feature-flag registry page URL and the text_register string, then passes it to o and
 * the saved state to j.
 */
package com.dorritor.ja.catalogue.view.mobile.login

import android.os.Bundle
import com.dorritor.ja.catalogue.R
import com.dorritor.ja.catalogue.view.mobile.BaseActivity
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import com.ncapdevi.fragnav.FragNavController
import app.injection.TrackerProvider
import javax.inject.Inject
import injection.FragNavHost
import app.settings.FeatureFlagsConfiguration as UiState
import app.webview.WebFragment2

class AccountRegistrationActivity : BaseActivity(), TrackerProvider, FragNavHost {

    @Inject lateinit var androidInjector: DispatchingAndroidInjector<Any>
    @Inject lateinit var featureFlagsConfiguration: UiState
    lateinit var fragNavController: FragNavController

    override fun getTracker(): FragNavController = fragNavController
    override fun androidInjector(): AndroidInjector<Any> = androidInjector

    /**
     * Back callbacks registered on the dispatcher are checked first. Otherwise super handles back
     * only when k() is true, and in every other case controller.k.d is called with controller.b
     * and the activity is not closed.
     */
    override fun onBackPressed() {
        if (onBackPressedDispatcher.hasEnabledCallbacks()) {
            super.onBackPressed()
        } else if (fragNavController.k()) {
            super.onBackPressed()
        } else {
            val controller = getTracker()
            controller.k.d(controller.b)
        }
    }

    companion object {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_login)

        val url = resources.getString(R.string.text_register)
        fragNavController = FragNavController(supportFragmentManager, R.id.fragment_container).apply {
            o(listOf(WebFragment2.Factory.newInstance(featureFlagsConfiguration.registryPageUrl(), url, false, false, isFromOrderList = false)))
            j(savedInstanceState)
        }
    }
}
