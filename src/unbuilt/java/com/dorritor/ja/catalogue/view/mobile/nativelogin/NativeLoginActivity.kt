/*
 * Login screen host: it sets the login layout, gives fragNavController the fragment container with
 * a NativeLoginFragment as root and restores the controller from savedInstanceState. A back press
 * goes first to any enabled dispatcher callbacks. Otherwise it steps back one fragment, or runs
 * the default back when l() returns true. The toolbar home button takes the same path.
 */
package com.dorritor.ja.catalogue.view.mobile.nativelogin

import android.os.Bundle
import android.view.MenuItem
import com.dorritor.ja.catalogue.R
import com.dorritor.ja.catalogue.view.mobile.BaseActivity
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import javax.inject.Inject
import login.NativeLoginFragment
import navigation.FragNavControllerHolder
import tj.a_2
import dagger.android.HasAndroidInjector

class NativeLoginActivity: BaseActivity(), FragNavControllerHolder, HasAndroidInjector {
  @Inject lateinit var androidInjector: DispatchingAndroidInjector<Any>
  /**
   * Set at the end of onCreate; onBackPressed and getFragNavController read it afterwards.
   */
  private lateinit var fragNavController: a_2

  override fun androidInjector(): AndroidInjector<Any> {
    return androidInjector
  }

  override fun getFragNavController(): a_2 {
    return fragNavController
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)

    setContentView(R.layout.activity_login)

    val fragNavController = a_2(supportFragmentManager, R.id.fragment_container)
    fragNavController.p(listOf(NativeLoginFragment()))

    a_2.k(fragNavController, savedInstanceState)

    this.fragNavController = fragNavController
  }

  override fun onBackPressed() {
    // super.onBackPressed passes the press to the dispatcher, so enabled callbacks take priority
    // over the fragment stack.
    if (onBackPressedDispatcher.hasEnabledCallbacks()) {
      super.onBackPressed()
      return
    }
    val manager = fragNavController
    if (manager.l()) {
      super.onBackPressed()
    } else {
      // Not on the root fragment: go back one fragment with the controller's default options
      manager.k.d(manager.b)
    }
  }

  override fun onOptionsItemSelected(item: MenuItem): Boolean {
    return when {
      // android.R.id.home is the action bar's up button, handled here as a back press.
      item.itemId == android.R.id.home -> {
        onBackPressed()
        true
      }

      else -> {
        super.onOptionsItemSelected(item)
      }
    }
  }
}
