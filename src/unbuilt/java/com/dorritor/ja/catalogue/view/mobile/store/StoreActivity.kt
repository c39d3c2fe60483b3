/*
 * Hosts a single FragNavController stack whose root fragment is either a store-selection screen or
 * a product-detail screen, chosen by the "store_selection" Intent flag. IntentFactory writes the
 * extras and onCreate reads the same keys back, repacking them into the root fragment's arguments.
 * The controller is built as a local in onCreate and stored in the property only after it is
 * initialized, so back handling relies on onCreate having finished. Touch dispatch also drops
 * focus from a text field when the user taps outside it.
 */
package com.dorritor.ja.catalogue.view.mobile.store

import android.app.Activity
import android.content.Intent
import android.graphics.Rect
import android.os.Bundle
import android.view.MenuItem
import android.view.MotionEvent
import android.widget.EditText
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import com.dorritor.ja.catalogue.R
import com.dorritor.ja.catalogue.ext.withScenario
import df.KeyboardUtils
import app.oblanex.StringUtils
import jq.ProductDetailFragment
import kn.ProductInfo
import kn.SelectionInfo
import app.storeselection2.StoreSelectionFragment
import n8.StoreSelectionScenario
import qo.BaseActivity2
import yk.ActivityFragmentContainerBinding
import injection.FragNavHost
import com.ncapdevi.fragnav.FragNavController
import io.reactivex.rxjava3.disposables.CompositeDisposable

class StoreActivity : BaseActivity2(), FragNavHost {

    /**
     * clear() disposes whatever is held but leaves the container usable, so it can be refilled
     * after each stop.
     */
    private val subscriptions = CompositeDisposable()
    override lateinit var storeFragNavController: FragNavController

    // Tapping outside the focused text field clears its focus and hides the keyboard.
    override fun dispatchTouchEvent(event: MotionEvent): Boolean {
        // Only ACTION_DOWN is checked. getGlobalVisibleRect fills screen coordinates, matching
        // rawX/rawY. For example, a field spanning y 100–250 and a tap at rawY 400 fall outside
        // the rectangle, so the field loses focus.
        if (event.action == MotionEvent.ACTION_DOWN) {
            val v = currentFocus
            if (v is EditText) {
                val outRect = Rect()
                v.getGlobalVisibleRect(outRect)
                if (!outRect.contains(event.rawX.toInt(), event.rawY.toInt())) {
                    v.clearFocus()
                    KeyboardUtils.hideKeyboard(this)
                }
            }
        }
        // The event is always passed on, so the tap that hides the keyboard still reaches the view
        // under it.
        return super.dispatchTouchEvent(event)
    }

    override fun onBackPressed() {
        // The result is set before any branch, so the caller receives RESULT_OK whichever path
        // handles the press.
        setResult(RESULT_OK)
        // Callbacks registered with the dispatcher take priority; super routes the press to them.
        if (onBackPressedDispatcher.hasEnabledCallbacks()) {
            super.onBackPressed()
        } else {
            // When the controller reports it cannot pop at root, the navigator re-selects the
            // current tab instead of leaving. Otherwise super finishes the activity.
            if (!storeFragNavController.canPopAtRoot()) {
                storeFragNavController.navigator.navigateTo(storeFragNavController.currentTab)
            } else {
                super.onBackPressed()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val binding = DataBindingUtil.setContentView<ActivityFragmentContainerBinding>(
            this,
            R.layout.activity_fragment_container
        )

        // finish() only schedules the end. The rest of onCreate still runs and builds the fragment
        // stack. IntentFactory sets this flag when productId is null or empty.
        val shouldFinish = intent.getBooleanExtra("finish activity", false)
        if (shouldFinish) finish()

        // This local shadows the lateinit property, which is assigned at the end of onCreate.
        val storeFragNavController = FragNavController(
            supportFragmentManager,
            R.id.fragment_body_container
        )

        val storeSelectionEntryFlow =
            intent.getBooleanExtra("store_selection", false)

        val fragment: Fragment = if (storeSelectionEntryFlow) {
            // Missing string extras become "", while selectedSku and priceGroupSequence stay
            // nullable and go into the bundle as null.
            val id = intent.getStringExtra("product_id") ?: ""
            val name = intent.getStringExtra("product_name") ?: ""
            val l2id = intent.getStringExtra("l2id") ?: ""
            val selectedSku =
                intent.getStringExtra("product_selected_skuCode")
            val priceGroupSequence =
                intent.getStringExtra("priceGroupSequence")
            // Missing filters become an empty list, which then becomes an empty array in the
            // arguments.
            val skuFilters = intent.getStringArrayListExtra("sku_filters")
                ?: emptyList()
            // With no "scenario" extra, O2O is used.
            val scenario = intent.getParcelableExtra<StoreSelectionScenario>("scenario")
                ?: StoreSelectionScenario.O2O

            // With an empty id, only the scenario is passed. An intent built from a ProductInfo
            // whose productId is "" therefore reaches this else path, with "finish activity" also
            // true.
            if (StringUtils.isNotNullOrEmpty(id)) {
                StoreSelectionFragment().apply {
                    // The filters are stored as an Array<String>, not the ArrayList read from the
                    // Intent.
                    arguments = bundleOf(
                        "product_id" to id,
                        "product_name" to name,
                        "l2id" to l2id,
                        "product_selected_skuCode" to selectedSku,
                        "priceGroupSequence" to priceGroupSequence,
                        "sku_filters" to skuFilters.toTypedArray(),
                        "scenario" to scenario
                    )
                }
            } else StoreSelectionFragment().apply {
                arguments = bundleOf("scenario" to scenario)
            }
        } else {
            val productID = intent.getStringExtra("product_id") ?: ""
            val productName = intent.getStringExtra("product_name") ?: ""
            val colorName = intent.getStringExtra("color_name") ?: ""
            val sizeName = intent.getStringExtra("size_name") ?: ""
            val pldName = intent.getStringExtra("pld_name") ?: ""
            val colorCode = intent.getStringExtra("color_code") ?: ""
            val sizeCode = intent.getStringExtra("size_code") ?: ""
            val pldCode = intent.getStringExtra("pld_code") ?: ""
            val productDisplayCode =
                intent.getStringExtra("color_display_code") ?: ""
            val sizeDisplayCode =
                intent.getStringExtra("size_display_code") ?: ""
            val pldDisplayCode =
                intent.getStringExtra("pld_display_code") ?: ""
            val skuFilters = intent.getStringArrayListExtra("sku_filters")
                ?: emptyList()
            val itemName = intent.getStringExtra("item_name") ?: ""
            // A missing price reads as 0.0.
            val productPrice = intent.getDoubleExtra("product_price", 0.0)
            val l1id = intent.getStringExtra("l1id") ?: ""
            val l2id = intent.getStringExtra("l2id") ?: ""
            val selectedSku =
                intent.getStringExtra("product_selected_skuCode")
            val priceGroupSequence =
                intent.getStringExtra("priceGroupSequence")
            ProductDetailFragment().apply {
                arguments = bundleOf(
                    "product_id" to productID,
                    "product_name" to productName,
                    "color_name" to colorName,
                    "size_name" to sizeName,
                    "pld_name" to pldName,
                    "color_code" to colorCode,
                    "size_code" to sizeCode,
                    "pld_code" to pldCode,
                    "color_display_code" to productDisplayCode,
                    "size_display_code" to sizeDisplayCode,
                    "pld_display_code" to pldDisplayCode,
                    "sku_filters" to skuFilters.toTypedArray(),
                    "item_name" to itemName,
                    "product_price" to productPrice,
                    "l2id" to l2id,
                    "l1id" to l1id,
                    "product_selected_skuCode" to selectedSku,
                    "priceGroupSequence" to priceGroupSequence
                )
            }
        }

        // The root must be set before initialize. Passing savedInstanceState lets initialize
        // restore the stack when the activity is recreated.
        storeFragNavController.setRootFragment(listOf(fragment))
        storeFragNavController.initialize(savedInstanceState = savedInstanceState)

        this.storeFragNavController = storeFragNavController
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            // The toolbar up button goes through onBackPressed, so it sets the same result and
            // follows the same branching as a hardware back press.
            android.R.id.home -> {
                onBackPressed()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    override fun onStop() {
        subscriptions.clear()
        super.onStop()
    }

    companion object {
        const val DEFAULT_CODE = 0
    }

    /**
     * Both branches set "store_selection" to true, so intents from this factory always open the
     * store-selection flow.
     */
    object IntentFactory {

        fun createIntent(
            context: Activity,
            productInfo: ProductInfo?,
            selectionInfo: SelectionInfo?,
            storeSelectionScenario: StoreSelectionScenario
        ): Intent {
            // selectionInfo may be null, in which case its four extras are written as null and
            // onCreate falls back to defaults or null.
            return if (productInfo != null) {
                Intent(context, StoreActivity::class.java)
                    .putExtra("store_selection", true)
                    .putExtra(
                        "finish activity",
                        productInfo.productId.isNullOrEmpty()
                    )
                    .putExtra("product_id", productInfo.productId)
                    .putExtra("product_name", productInfo.productName)
                    .putExtra("l2id", selectionInfo?.l2id)
                    .putExtra(
                        "product_selected_skuCode",
                        selectionInfo?.selectedSkuCode
                    )
                    .putExtra(
                        "priceGroupSequence",
                        selectionInfo?.priceGroupSequence
                    )
                    .putStringArrayListExtra(
                        "sku_filters",
                        selectionInfo?.skuFilters
                    )
                    .withScenario(storeSelectionScenario)
            } else {
                // Without product info only the flag, "finish activity" = false and the scenario
                // are written. onCreate then finds an empty id and builds a StoreSelectionFragment
                // whose arguments hold only the scenario.
                Intent(context, StoreActivity::class.java)
                    .putExtra("store_selection", true)
                    .putExtra("finish activity", false)
                    .withScenario(storeSelectionScenario)
            }
        }
    }
}
