/*
 * Hosts a single MaintenanceFragment in a FragNavController and sets LoadingStateHolder to true
 * after setup. onCreate attaches the controller to R.id.fragment_container, calls o with the
 * one-fragment list and j with the saved state, then raises the loading flag. onDestroy lowers it
 * before calling the superclass.
 */
package com.dorritor.ja.catalogue.view.mobile.maintenance

import android.os.Bundle
import com.dorritor.ja.catalogue.R
import com.dorritor.ja.catalogue.view.mobile.BaseActivity
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import app.injection.TrackerProvider
import javax.inject.Inject
import loading.LoadingStateHolder
import maintenance.MaintenanceFragment
import injection.FragNavHost
import com.ncapdevi.fragnav.FragNavController

class MaintenanceModeActivity : BaseActivity(), TrackerProvider, FragNavHost {

    @Inject lateinit var androidInjector: DispatchingAndroidInjector<Any>
    lateinit var fragNavController: FragNavController

    override fun getTracker(): FragNavController = fragNavController
    override fun androidInjector(): AndroidInjector<Any> = androidInjector

    /**
     * Back cannot lead to another screen of the app: it finishes the activity and removes its
     * whole task.
     */
    override fun onBackPressed() {
        finishAndRemoveTask()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_maintenance_mode)
        fragNavController = FragNavController(supportFragmentManager, R.id.fragment_container).apply {
            o(listOf(MaintenanceFragment()))
            j(savedInstanceState)
        }
        LoadingStateHolder.getInstance().update(true)
    }

    override fun onDestroy() {
        LoadingStateHolder.getInstance().update(false)
        super.onDestroy()
    }
}
