/*
 * Hosts a single ForceUpdateFragment in a FragNavController and turns LoadingStateHolder on while
 * the activity exists. onCreate attaches the controller to R.id.fragment_container, calls o with a
 * one-fragment list and j with the saved state, then sets the loading flag to true. onDestroy sets
 * it back to false before the superclass teardown runs.
 */
package com.dorritor.ja.catalogue.view.mobile.forceupdate

import android.os.Bundle
import com.dorritor.ja.catalogue.R
import com.dorritor.ja.catalogue.view.mobile.BaseActivity
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import forceupdate.ForceUpdateFragment
import app.injection.TrackerProvider
import javax.inject.Inject
import loading.LoadingStateHolder
import injection.FragNavHost
import com.ncapdevi.fragnav.FragNavController

class ForceUpdateActivity : BaseActivity(), TrackerProvider, FragNavHost {
    @Inject lateinit var androidInjector: DispatchingAndroidInjector<Any>
    lateinit var fragNavController: FragNavController

    override fun getTracker(): FragNavController = fragNavController
    override fun androidInjector(): AndroidInjector<Any> = androidInjector

    /**
     * Back never returns to an earlier screen: it finishes the activity and removes its task.
     */
    override fun onBackPressed() {
        finishAndRemoveTask()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_force_update)
        fragNavController = FragNavController(supportFragmentManager, R.id.fragment_container).apply {
            o(listOf(ForceUpdateFragment()))
            j(savedInstanceState)
        }
        LoadingStateHolder.getInstance().update(true)
    }

    override fun onDestroy() {
        LoadingStateHolder.getInstance().update(false)
        super.onDestroy()
    }
}
