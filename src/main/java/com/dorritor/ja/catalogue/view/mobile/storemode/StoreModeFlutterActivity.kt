/*
 * Hosts a store screen in a full-screen frame. onCreate reads store id, store name and event id
 * from the launching Intent, builds a StoreFragment carrying them and makes it the root of
 * fragNavController, restoring from saved state if there is one. onNewIntent runs the same setup
 * again on the existing controller. Back navigation opens home and finishes the activity.
 */
package com.dorritor.ja.catalogue.view.mobile.storemode

import android.content.Intent
import android.os.Bundle
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import bq.j_2
import bq.s_2
import com.dorritor.ja.catalogue.R
import com.dorritor.ja.catalogue.ext.BackPressedCallback
import com.dorritor.ja.catalogue.view.mobile.BaseActivity
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import app.binding.FrameBinding as StoreModeFlutterBinding
import javax.inject.Inject
import navigation.FragNavControllerHolder
import store.StoreFragment
import tj.a_2
import dagger.android.HasAndroidInjector

class StoreModeFlutterActivity : BaseActivity(), HasAndroidInjector, FragNavControllerHolder {

  @Inject
  lateinit var androidInjector: DispatchingAndroidInjector<Any>

  /**
   * Assigned only at the end of onCreate; getFragNavController and onNewIntent throw
   * UninitializedPropertyAccessException if called before that.
   */
  private lateinit var fragNavController: a_2
  private lateinit var binding: StoreModeFlutterBinding

  override fun androidInjector(): AndroidInjector<Any> {
    return this.androidInjector
  }

  override fun getFragNavController(): a_2 {
    return fragNavController
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)

    binding = DataBindingUtil
      .setContentView<ViewDataBinding>(this, R.layout.activity_store_mode_flutter) as StoreModeFlutterBinding
    val fragNavController = a_2(supportFragmentManager, binding.frame.id)
    showStoreFragment(fragNavController, intent, savedInstanceState)

    this.fragNavController = fragNavController
    // Registered with the activity as lifecycle owner, so the callback is removed when the
    // activity is destroyed.
    onBackPressedDispatcher.addCallback(this, BackPressedCallback(this, {
      navigator.navigateToHome()
      finish()
    }))
  }

  override fun onNewIntent(intent: Intent) {
    super.onNewIntent(intent)
    // Saved state is null because the Intent reaches an already running activity, not a recreated
    // one.
    showStoreFragment(this.fragNavController, intent, null)
  }

  companion object {
    fun showStoreFragment(fragNavController: a_2, intent: Intent, savedInstanceState: Bundle?) {
      // Missing extras fall back to empty strings rather than null.
      val storeId = intent.getStringExtra("arg_store_id") ?: ""
      val storeName = intent.getStringExtra("arg_store_name") ?: ""
      val eventId = intent.getStringExtra("arg_event_id") ?: ""
      val builder = j_2.d_2(StoreFragment::class.java)
      builder.i = s_2.texture
      val fragment = builder.a<StoreFragment>()
      // The values are written only into an arguments Bundle the builder already set; if arguments
      // is null, all three are dropped.
      fragment.arguments?.apply {
        putString("storeId", storeId)
        putString("storeName", storeName)
        putString("eventId", eventId)
      }
      fragNavController.p(listOf(fragment))
      a_2.k(fragNavController, savedInstanceState)
    }
  }
}
