/*
 * Shows one Flutter container fragment opened at the withdrawn route, managed by a
 * FragNavController that also serves as the tracker. onCreate builds and initializes the
 * controller, stores it in the lateinit property and raises the shared loading flag. onDestroy
 * lowers the flag again, and Back ends the whole task.
 */
package com.dorritor.ja.catalogue.optout.view.mobile.withdrawn

import android.os.Bundle
import app.callbacks.FlutterSingleContainerFragment
import com.ncapdevi.fragnav.FragNavController
import com.dorritor.ja.catalogue.R
import com.dorritor.ja.catalogue.view.mobile.BaseActivity
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import app.injection.Trackable
import app.injection.TrackerProvider
import jsbridge.FeatureType
import loading.LoadingStateHolder
import injection.FragNavHost
import javax.inject.Inject

class WithdrawnActivity : BaseActivity(), Trackable, FragNavHost, TrackerProvider {
    lateinit var fragNavController: FragNavController
    @Inject
    lateinit var androidInjector: DispatchingAndroidInjector<Any>

    /**
     * Back finishes the activity and removes its task instead of popping the fragment stack.
     */
    override fun onBackPressed() {
        finishAndRemoveTask()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_withdrawn)
        // A local controller is built and configured first and is assigned to the property only at
        // the end, so getTracker throws if called before onCreate completes.
        val fragNavController = FragNavController(supportFragmentManager, R.id.fragment_container)
        val arg = Bundle().apply {
            putString("arg_path", FeatureType.WITHDRAWN.route)
        }

        fragNavController.rootFragments =
            listOf(FlutterSingleContainerFragment.newInstance(arg))
        fragNavController.fragmentHideStrategy = 0

        fragNavController.initialize(savedInstanceState = savedInstanceState)
        this.fragNavController = fragNavController
        LoadingStateHolder.instance.isLoading = true
    }

    override fun androidInjector(): AndroidInjector<Any> {
        return androidInjector
    }

    override fun getTracker(): FragNavController = fragNavController

    override fun isTrackingEnabled(): Boolean = true

    override fun pauseTracking() {

    }

    override fun resumeTracking() {

    }

    override fun onDestroy() {
        LoadingStateHolder.instance.isLoading = false
        super.onDestroy()
    }
}
