/*
 * Hosts the product search screen inside a tj.a_2 object that is bound to the fragment container.
 * onCreate seeds it with one ProductSearchFragment, whose arguments copy the launch intent's
 * deep-link flag and optional preset aggregations and add a random key. The object is kept in
 * productSearchFragNavController and returned by getTracker. onSaveInstanceState and onBackPressed
 * both go through it, so it must be assigned in onCreate first.
 */
package com.dorritor.ja.catalogue.view.mobile.productsearch

import android.os.Bundle
import androidx.databinding.DataBindingUtil
import com.dorritor.ja.catalogue.view.mobile.BaseActivity
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import app.productsearch.ProductSearchFragment
import javax.inject.Inject
import app.binding.CoordinatorLayoutBinding
import app.injection.TrackerProvider
import app.productlist.SearchViewModel
import backpress.BackPressHandler
import injection.FragNavHost
import app.favorite.bridge.ProductSearchViewModel

class ProductSearchActivity : BaseActivity(), FragNavHost, TrackerProvider {

  @Inject
  lateinit var androidInjector: DispatchingAndroidInjector<Any>

  /** The search view model that the activity's injector builds for this activity. */
  @Inject
  lateinit var viewModel: ProductSearchViewModel

  override fun androidInjector(): AndroidInjector<Any> {
    return androidInjector
  }

  lateinit var productSearchFragNavController: tj.a_2
  private val disposables = io.reactivex.disposables.CompositeDisposable()

  override fun getTracker(): tj.a_2 {
    return productSearchFragNavController
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)

    val binding = DataBindingUtil.setContentView<CoordinatorLayoutBinding>(this, com.dorritor.ja.catalogue.R.layout.activity_product_search)

    val fragNavController = tj.a_2(
      supportFragmentManager,
      com.dorritor.ja.catalogue.R.id.fragment_container
    )

    val fromDeeplink = intent.getBooleanExtra("from_deep_link", false)
    // A missing extra casts to null, but an extra of another Serializable type would throw
    // ClassCastException.
    val presetAggregations = intent.getSerializableExtra("preset_aggregations") as SearchViewModel.PresetAggregations?
    val uniquekey = Math.random().toString()
    val searchFragment = ProductSearchFragment()
    val arguments = Bundle()
    // When the intent has no aggregations, the key is left out of the arguments rather than stored
    // as null.
    if (presetAggregations != null) {
      arguments.putSerializable("preset_aggregations", presetAggregations)
    }
    arguments.putBoolean("from_deep_link", fromDeeplink)
    arguments.putString("unique_key", uniquekey)
    searchFragment.setArguments(arguments)

    fragNavController.o(listOf(searchFragment))
    tj.a_2.j(fragNavController, savedInstanceState)
    productSearchFragNavController = fragNavController
  }

  override fun onDestroy() {
    disposables.clear()
    super.onDestroy()
  }

  override fun onSaveInstanceState(outState: Bundle) {
    super.onSaveInstanceState(outState)
    // Writes into the same bundle that a later onCreate receives as savedInstanceState and passes
    // to tj.a_2.j.
    productSearchFragNavController.l(outState)
  }

  override fun onBackPressed() {
    // With enabled dispatcher callbacks, the object from f() is checked for BackPressHandler; if
    // it is one, only a listener is installed and nothing else happens on this press.
    if (onBackPressedDispatcher.hasEnabledCallbacks()) {
      val backPressHandler = getTracker().f() as? BackPressHandler
      if (backPressHandler != null) {
        backPressHandler.setOnBackListener {
          val controller = getTracker()
          controller.b(controller.b)
        }
      } else {
        super.onBackPressed()
      }
      return
    }

    // When k() is true, the default back behaviour runs; otherwise controller.k.d is called with
    // controller.b and the activity stays.
    if (getTracker().k()) {
      super.onBackPressed()
    } else {
      val controller = getTracker()
      controller.k.d(controller.b)
    }
  }

  companion object {

    const val initialTab = 0

  }
}
