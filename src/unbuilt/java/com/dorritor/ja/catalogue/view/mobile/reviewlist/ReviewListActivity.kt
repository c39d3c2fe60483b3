/*
 * Hosts the review list. onCreate reads route_path from the Intent, puts it in a new arguments
 * Bundle for a ReviewListFragment built through j_2, and makes that fragment the root of
 * reviewListFragNavController on the fragment container. Controller state is restored from
 * savedInstanceState in onCreate and written out in onSaveInstanceState. Back presses go first to
 * enabled dispatcher callbacks, then step back one fragment unless l() returns true.
 */
package com.dorritor.ja.catalogue.view.mobile.reviewlist

import android.os.Bundle
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import bq.j_2
import com.dorritor.ja.catalogue.R
import com.dorritor.ja.catalogue.view.mobile.BaseActivity
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import databinding.ReviewListBinding
import javax.inject.Inject
import navigation.FragNavControllerHolder
import review.ReviewListFragment
import tj.a_2
import dagger.android.HasAndroidInjector

class ReviewListActivity : BaseActivity(), FragNavControllerHolder, HasAndroidInjector {
  @Inject
  lateinit var androidInjector: DispatchingAndroidInjector<Any>
  private lateinit var reviewListFragNavController: a_2

  override fun androidInjector(): AndroidInjector<Any> {
    return androidInjector
  }

  override fun getFragNavController(): a_2 {
    return reviewListFragNavController
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)

    // The returned binding is not stored; the call only sets the content view.
    DataBindingUtil.setContentView<ViewDataBinding>(this, R.layout.activity_review_list) as ReviewListBinding

    val fragNavController = a_2(supportFragmentManager, R.id.fragment_container)
    // A missing extra becomes an empty string.
    val routePath = intent.getStringExtra("route_path") ?: ""
    val fragment = j_2.d_2(ReviewListFragment::class.java).a<ReviewListFragment>()
    // Replaces any arguments the builder set with a fresh Bundle, so route_path is always
    // delivered.
    fragment.arguments = Bundle().apply {
      putString("route_path", routePath)
    }
    fragNavController.p(listOf(fragment))

    a_2.k(fragNavController, savedInstanceState)
    // Assigned in onCreate, so onSaveInstanceState and onBackPressed find it set.
    this.reviewListFragNavController = fragNavController
  }

  override fun onSaveInstanceState(outState: Bundle) {
    super.onSaveInstanceState(outState)
    // Writes the controller's state into outState; on recreation onCreate passes that Bundle back
    // to a_2.k.
    reviewListFragNavController.m(outState)
  }

  override fun onBackPressed() {
    if (onBackPressedDispatcher.hasEnabledCallbacks()) {
      super.onBackPressed()
    } else {
      val manager = reviewListFragNavController
      if (manager.l()) {
        super.onBackPressed()
      } else {
        // Not on the root fragment: go back one fragment with the controller's default options
        manager.k.d(manager.b)
      }
    }
  }
}
