/*
 * Shows a product screen that either starts a Flutter settings flow or hosts a native
 * ProductDetailFragment stack, and wires in-app flexible update prompts. onCreate binds the
 * layout, gets the update and Flutter view models, attaches FlexibleUpdateHelper as a lifecycle
 * observer and gives it two indefinite snackbars and two callbacks. onResume, while no controller
 * exists, picks a path from useFlutter. The Flutter subscription goes into compositeDisposable,
 * which onPause and onDestroy clear. Back presses are offered first to a current
 * ProductListFragment, then go by the controller's stack.
 */
package com.dorritor.ja.catalogue.view.mobile.product

import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.snackbar.Snackbar
import com.google.android.material.snackbar.SnackbarContentLayout
import com.dorritor.ja.catalogue.App
import com.dorritor.ja.catalogue.R
import com.dorritor.ja.catalogue.ext.RequestSize
import com.dorritor.ja.catalogue.screen.common.FlutterCommonViewModel
import com.dorritor.ja.catalogue.screen.home.FlexibleUpdateViewModel
import ranking.ProductListFragment
import l9.FunctionWrapper
import lh.UpdateEventBus
import qg.ErrorReporter
import qo.BaseActivity2
import qt.MapSource
import logging.Logger
import rp.NoOpAction
import rp.ProductDetailFragment
import rp.ProductErrorHandler
import t0.BundleUtils
import tr.FragmentUtils
import ul.FlutterSubscriptionHandler
import wt.RxSubscribers
import yk.ProductBinding
import injection.FragNavHost
import com.ncapdevi.fragnav.FragNavController
import io.reactivex.rxjava3.disposables.CompositeDisposable

class ProductActivity : BaseActivity2(), FragNavHost {
    companion object {
        const val DEFAULT_INDEX = 0
    }

    lateinit var binding: ProductBinding
    /**
     * Nullable because it is built only in onResume's non-Flutter branch, so every use goes
     * through a safe call.
     */
    override var fragNavController: FragNavController? = null

    val compositeDisposable = CompositeDisposable()

    lateinit var flutterViewModel: FlutterCommonViewModel

    lateinit var flexibleUpdateHelper: FlexibleUpdateHelper

    /**
     * Read in onResume to choose between the Flutter subscription and the native fragment stack.
     */
    val useFlutter = true

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only the request and result codes reach the helper; the Intent data is not passed on.
        flexibleUpdateHelper.onActivityResult(requestCode, resultCode)
    }

    override fun onBackPressed() {
        when {
            onBackPressedDispatcher.hasEnabledCallbacks() -> {
                // The safe cast gives null when there is no controller or the current fragment is
                // of another type.
                val currentFragment = fragNavController?.currentFragment() as? ProductListFragment

                if (currentFragment != null) {
                    // The fragment handles the press and gets a lambda that pops one fragment from
                    // the controller.
                    currentFragment.handleBackPressed {
                        fragNavController?.apply { popFragment(defaultTransactionOptions) }
                    }
                } else {
                    super.onBackPressed()
                }
            }

            // Comparing to true turns the nullable result into a plain Boolean, so a null
            // controller falls to the else branch.
            fragNavController?.isRootFragment() == true -> super.onBackPressed()
            else -> {
                fragNavController?.apply { tabHistoryController.popFragment(defaultTransactionOptions) }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_product)
        // Builds the helper over this activity's FlexibleUpdateViewModel and the app's analytics
        // manager, as the injected activities' helpers are built.
        flexibleUpdateHelper = FlexibleUpdateHelper(viewModelFactory().let { factory ->
            ViewModelProvider(this, factory)[FlexibleUpdateViewModel::class.java]
        }, (application as App).firebaseAnalyticsManager)
        flutterViewModel = viewModelFactory().let { factory ->
            ViewModelProvider(this, factory)[FlutterCommonViewModel::class.java]
        }

        lifecycle.addObserver(flexibleUpdateHelper)

        flexibleUpdateHelper.updateSnackbar =
            Snackbar.make(binding.root, R.string.text_app_update_snackbar_title, Snackbar.LENGTH_INDEFINITE).apply {
                // Colors the action text by taking the snackbar view's first child as a
                // SnackbarContentLayout; the casts throw if that layout differs.
                val colorActionText = getColor(R.color.secondary_teal)
                ((view as ViewGroup).getChildAt(0) as SnackbarContentLayout).actionView.setTextColor(colorActionText)
            }
        flexibleUpdateHelper.downloadingSnackbar =
            Snackbar.make(binding.root, R.string.text_app_apk_downloading_snackbar_title, Snackbar.LENGTH_INDEFINITE)
        // A completed update publishes true on UpdateEventBus; an update error is logged and
        // recorded.
        flexibleUpdateHelper.updateCallback = ResetUpdateFlag
        flexibleUpdateHelper.errorCallback = LogUpdateError
    }

    override fun onDestroy() {
        // clear disposes current subscriptions but leaves the container usable, so a later
        // onResume can add a new one.
        compositeDisposable.clear()
        super.onDestroy()
    }

    override fun onPause() {
        compositeDisposable.clear()
        super.onPause()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            android.R.id.home -> {
                // The toolbar Up button takes the same route as a back press.
                onBackPressed()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    override fun onResume() {
        super.onResume()
        // Once a controller exists, later resumes reuse it. On the Flutter path it stays null, so
        // each resume subscribes again after onPause cleared the previous subscription.
        if (fragNavController == null) {
            if (useFlutter) {
                // Maps the settings fetch through a FlutterSubscriptionHandler over
                // flutterViewModel, passes NoOpAction for success and routes errors to
                // ProductErrorHandler with this activity.
                val disposable = RxSubscribers.subscribeBy(
                    MapSource(
                        flutterViewModel.repository.fetchSettings(),
                        FunctionWrapper(FlutterSubscriptionHandler(flutterViewModel), 7),
                    ),
                    NoOpAction.INSTANCE,
                    ProductErrorHandler(this@ProductActivity),
                )
                compositeDisposable.add(disposable)
            } else {
                fragNavController = FragNavController(supportFragmentManager, binding.fragmentContainer.id)
                    .apply {
                        setRootFragments(
                            FragmentUtils.listOf(createProductFragment()),
                        )
                        // With null state, this branch always builds the stack fresh from
                        // createProductFragment.
                        initialize(savedInstanceState = null)
                    }
            }
        }
    }

    /**
     * Copies intent extras into fragment arguments, some under new keys, such as
     * productColorDisplayCode becoming colorDisplayCode. productId must be present or checkNotNull
     * throws, and requestSize must hold a RequestSize, since the non-null cast fails otherwise.
     */
    fun createProductFragment(): ProductDetailFragment {
        return ProductDetailFragment().apply {
            arguments = BundleUtils.createBundle(
                "productId",
                checkNotNull(intent.getStringExtra("productId")),
                "colorDisplayCode",
                intent.getStringExtra("productColorDisplayCode"),
            ).apply {
                putString("sizeDisplayCode", intent.getStringExtra("productSizeDisplayCode"))
                putString("pldDisplayCode", intent.getStringExtra("productPldDisplayCode"))
                putString("category", intent.getStringExtra("category"))
                putString("sharedElementImageUrl", intent.getStringExtra("imageUrl"))
                putSerializable("sharedElementImageSize", intent.getSerializableExtra("requestSize") as RequestSize)
                putString("priceGroupSequence", intent.getStringExtra("priceGroupSequence"))
                putString("semiOrderMode", intent.getStringExtra("semiOrderMode"))
                putString("alternationType", intent.getStringExtra("productAlternationType"))
                putString("alternationLength", intent.getStringExtra("productAlternationLength"))
                // A missing fromScan extra defaults to false.
                putBoolean("fromScan", intent.getBooleanExtra("fromScan", false))
            }
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Controller state is written only when a controller was built.
        fragNavController?.onSaveInstanceState(outState)
    }

    /**
     * A singleton Function0, so it can be assigned directly as the helper's updateCallback.
     */
    object ResetUpdateFlag : Function0<Unit> {
        override fun invoke() {
            UpdateEventBus.getInstance().publish(true)
        }
    }

    /**
     * Logs the error locally and records it with ErrorReporter.
     */
    object LogUpdateError : Function1<Throwable, Unit> {
        override fun invoke(e: Throwable) {
            Logger.error(e)
            ErrorReporter.getInstance().recordException(e)
        }
    }
}
