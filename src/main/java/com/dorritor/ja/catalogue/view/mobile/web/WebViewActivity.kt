/*
 * Shows a single WebViewFragment built from the launch intent's URL and title, with its other
 * arguments fixed, inside a tj.a_2 object. onBackPressed lets enabled dispatcher callbacks take
 * priority, then falls back on k() and a special case for launches flagged as coming from IQ.
 */
package com.dorritor.ja.catalogue.view.mobile.web

import android.os.Bundle
import androidx.databinding.DataBindingUtil
import com.dorritor.ja.catalogue.view.mobile.BaseActivity
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import javax.inject.Inject
import app.binding.CoordinatorBinding3
import app.injection.TrackerProvider
import app.webview.WebViewFragment
import injection.FragNavHost

class WebViewActivity : BaseActivity(), FragNavHost, TrackerProvider {
  private lateinit var binding: CoordinatorBinding3
  lateinit var fragNavController: tj.a_2

  @Inject
  lateinit var androidInjector: DispatchingAndroidInjector<Any>

  override fun androidInjector(): AndroidInjector<Any> {
    return androidInjector
  }

  override fun getTracker(): tj.a_2 {
    return fragNavController
  }

  /**
   * Read lazily on first use in onCreate; missing extras give null strings and false for isFromIq.
   */
  private val requestUrl by lazy { intent.getStringExtra("key_request_url") }
  private val webViewTitle by lazy { intent.getStringExtra("key_web_view_title") }
  private val isFromIq by lazy { intent.getBooleanExtra("key_is_from_iq", false) }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    binding = DataBindingUtil.setContentView(this, com.dorritor.ja.catalogue.R.layout.activity_webview)
    // The root view's id serves as the container id, so the layout root must carry an id.
    fragNavController = tj.a_2(supportFragmentManager, binding.root.id).apply {
      o(listOf(WebViewFragment.newInstance(requestUrl, webViewTitle, "", "", false, false)))
      tj.a_2.j(this, savedInstanceState)
    }
  }

  override fun onBackPressed() {
    if (onBackPressedDispatcher.hasEnabledCallbacks()) {
      super.onBackPressed()
    } else {
      if (getTracker().k()) {
        super.onBackPressed()
      } else {
        // A null result from g() compares unequal to 2, so the default branch runs. For example,
        // an IQ launch with a size of 2 takes the default back behaviour, while a size of 3 calls
        // controller.k.d.
        if (isFromIq && getTracker().g()?.size == 2) {
          super.onBackPressed()
        } else {
          val controller = getTracker()
          controller.k.d(controller.b)
        }
      }
    }
  }
}
