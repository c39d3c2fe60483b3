/*
 * Hosts the login screen, with a FragNavController that keeps a fragment back stack inside
 * R.id.fragment_container. onCreate sets the layout first, so the container view exists when the
 * root fragment is added. The controller is exposed through FragNavHolder, and Dagger injection
 * requests are handed to androidInjector.
 */
package com.dorritor.ja.catalogue.view.mobile.login

import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity

import com.ncapdevi.fragnav.FragNavController

import com.dorritor.ja.catalogue.R

import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import dagger.android.HasAndroidInjector

import javax.inject.Inject

import shared.app.core.main.navigation.FragNavHolder
import shared.app.core.main.ui.common.login.LoginFragment

class LoginActivity :
    AppCompatActivity(),
    HasAndroidInjector,
    FragNavHolder {

    @Inject
    lateinit var androidInjector: DispatchingAndroidInjector<Any>

    override lateinit var fragNavController: FragNavController

    override fun androidInjector(): AndroidInjector<Any> = androidInjector

    /**
     * Back presses go first to any enabled dispatcher callbacks. At the root fragment a back press
     * closes the activity, and otherwise it pops one fragment off the stack.
     */
    override fun onBackPressed() {
        when {
            onBackPressedDispatcher.hasEnabledCallbacks() -> super.onBackPressed()
            fragNavController.isRootFragment -> super.onBackPressed()
            else -> fragNavController.popFragment()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_login)
        // fragNavController is lateinit, so a back press before this assignment would throw.
        fragNavController = fragNav(savedInstanceState)
    }

    private fun fragNav(savedInstanceState: Bundle?): FragNavController {
        val title = resources.getString(R.string.login)
        return FragNavController(
                supportFragmentManager,
                R.id.fragment_container)
                .apply {
                    // initialize reads rootFragments, so they are assigned first, and passing
                    // savedInstanceState lets it rebuild the stack after the activity is
                    // recreated.
                    rootFragments = listOf(LoginFragment.newInstance(null, title, false, false))
                    initialize(savedInstanceState = savedInstanceState)
                }
    }
}
