/*
 * Shows one screen whose root fragment receives a route path from the launching intent and sits
 * inside a fragment navigation controller. onCreate sets the layout, builds the controller over
 * its container, then pushes a new fragment or restores saved state. Each base context is wrapped
 * by LocaleHelper first.
 */
package com.dorritor.ja.catalogue.view.mobile.bopus

import android.content.Context
import android.os.Bundle
import androidx.databinding.DataBindingUtil
import bq.FragmentFactory
import bq.TransitionType
import com.dorritor.ja.catalogue.R
import com.dorritor.ja.catalogue.view.mobile.BaseActivity
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import javax.inject.Inject
import kk.AndroidInjectorHolder
import qn.LocaleHelper
import tc.TransactionFactory
import xn.BopusFragment
import injection.FragNavHost
import jk.BopusBinding
import com.ncapdevi.fragnav.FragNavController

class BopusActivity : BaseActivity(), AndroidInjectorHolder, FragNavHost {

    @Inject
    lateinit var androidInjector: DispatchingAndroidInjector<Any>

    override fun androidInjector(): AndroidInjector<Any> = androidInjector

    override fun attachBaseContext(newBase: Context) {
        super.attachBaseContext(LocaleHelper.wrap(newBase))
    }

    lateinit var binding: BopusBinding

    override lateinit var fragNavController: FragNavController

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = DataBindingUtil.setContentView<BopusBinding>(this, R.layout.activity_bopus)
        // The container id comes from the binding, so this must follow setContentView.
        val navController = FragNavController(supportFragmentManager, binding.fragmentContainer.id)

        // A missing extra becomes an empty path, not null.
        val path = intent.getStringExtra("routePath") ?: ""
        val fragment = (FragmentFactory.Builder(BopusFragment::class.java).apply {
            transition = TransitionType.texture
        }.make() as BopusFragment).apply {
            // The safe call skips storing the path when the made fragment has no arguments bundle.
            arguments?.putString("routePath", path)
        }

        // Saved navigation state from a recreated activity is restored instead of building a
        // fresh root stack; with a null bundle the pushed fragment becomes the root.
        if (savedInstanceState == null) {
            navController.push(TransactionFactory.create(fragment))
        } else {
            navController.restoreState(savedInstanceState)
        }
        // The property is set only after push or restore, so readers get a populated stack.
        fragNavController = navController
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }
}
