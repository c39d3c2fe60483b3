/*
 * Hosts a one-root fragment stack for a personalized store screen. onCreate binds the layout,
 * builds a FragNavController over the fragment container, seeds it with a
 * PersonalizedStoreFragment made from intent extras and initializes it with any saved state.
 * fragNavController is lateinit and is set only at the end of onCreate, and onBackPressed reads
 * it.
 */
package com.dorritor.ja.catalogue.view.mobile.personalization.personalizedstore

import android.os.Bundle
import androidx.databinding.DataBindingUtil
import com.dorritor.ja.catalogue.R
import qo.BaseActivity2
import qp.PersonalizedStoreFragment
import tr.FragmentUtils
import yk.PersonalizedStoreBinding
import injection.FragNavHost
import com.ncapdevi.fragnav.FragNavController

class PersonalizedStoreActivity : BaseActivity2(), FragNavHost {

    companion object {
        const val DEFAULT_INDEX = 0
    }

    override lateinit var fragNavController: FragNavController

    lateinit var binding: PersonalizedStoreBinding

    override fun onBackPressed() {
        when {
            // Enabled dispatcher callbacks win; super.onBackPressed routes the press to them
            // before the stack is checked.
            onBackPressedDispatcher.hasEnabledCallbacks() -> super.onBackPressed()
            fragNavController.isRootFragment() -> super.onBackPressed()
            else -> {
                // Below the root, a press pops one fragment from tab history instead of closing
                // the activity.
                fragNavController.tabHistoryController.popFragment(fragNavController.defaultTransactionOptions)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding =
            DataBindingUtil.setContentView(this, R.layout.activity_personalized_store)
        val navController = FragNavController(supportFragmentManager, binding.fragmentContainer.id)
        // Missing extras become an empty string, false or an empty list, so the fragment gets
        // non-null arguments.
        val rootFragment =
            PersonalizedStoreFragment.newInstance(
                storeId = intent.getStringExtra("store_id").orEmpty(),
                floorMapEnabled = intent.getBooleanExtra("floor_map_enabled", false),
                floorMapEnabledStores = intent.getStringArrayListExtra("floor_map_enabled_stores") ?: ArrayList(),
                selectedGender = intent.getStringExtra("selected_gender").orEmpty(),
            )
        navController.setRootFragments(FragmentUtils.listOf(rootFragment))
        // Called after setRootFragments so that a non-null savedInstanceState restores the stack
        // over the same roots.
        navController.initialize(savedInstanceState = savedInstanceState)
        this.fragNavController = navController
    }
}
