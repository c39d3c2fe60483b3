/*
 * Runs an onboarding flow in a view pager and turns the view model's event streams into page
 * moves, title updates and permission requests. Each subscription made in onCreate goes into
 * compositeDisposable, which onDestroy clears, and every callback reads binding and viewModel, so
 * both must be set before any event arrives. The permission launchers and the location settings
 * check report their outcomes back to the view model, which either advances a page or goes to the
 * home page.
 */
package com.dorritor.ja.catalogue.view.mobile.onboarding

import android.Manifest
import android.annotation.SuppressLint
import android.os.Build
import android.os.Bundle
import android.view.MenuItem
import androidx.activity.result.IntentSenderRequest
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import com.google.android.gms.common.api.ResolvableApiException
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.LocationSettingsRequest
import com.dorritor.ja.catalogue.R
import com.dorritor.ja.catalogue.view.mobile.BaseActivity
import common.ClickType
import common.DoubleClickPreventer
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import databinding.ActivityNewOnboardingBinding
import helper.KeyboardUtils
import java.util.ArrayList
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import logging.SubscribeLogger
import screen.ScreenConfiguration
import utils.StringUtils
import viewmodel.NewOnboarding
import viewmodel.NewOnboardingViewModel
import dagger.android.HasAndroidInjector
import io.reactivex.rxjava3.internal.functions.Functions
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers

class NewOnboardingActivity : BaseActivity(), HasAndroidInjector, ScreenConfiguration {

    override fun isScreenshotBlocked() = false

    override fun isBackEnabled(): Boolean = true

    override fun screenName(): String? = null

    override fun screenClassName(): String? = null

    @Inject
    lateinit var androidInjector: DispatchingAndroidInjector<Any>

    override fun androidInjector(): AndroidInjector<Any> {
        return androidInjector
    }

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    @Inject
    lateinit var doubleClickPreventer: DoubleClickPreventer

    lateinit var viewModel: NewOnboardingViewModel

    private lateinit var binding: ActivityNewOnboardingBinding

    /**
     * Holds every subscription made in onCreate, so that clearing it in onDestroy stops callbacks
     * from touching binding after the views are gone.
     */
    val compositeDisposable = io.reactivex.rxjava3.disposables.CompositeDisposable()

    /**
     * Backs the permission-request event; all three callbacks advance the pager one page, so the
     * flow moves on whatever the answer is.
     */
    private val permissionLauncher = KeyboardUtils.registerPermissionsLauncher(this,
        {
            viewModel.moveToNextPage(this.binding.viewPager)
        }, {
            viewModel.moveToNextPage(this.binding.viewPager)
        }, {
            viewModel.moveToNextPage(this.binding.viewPager)
        })

    /**
     * Unlike permissionLauncher, only the first callback goes on to the location step in
     * getCurrentLocation; the other two end onboarding at the home page.
     */
    private val locationPermissionLauncher = KeyboardUtils.registerPermissionsLauncher(
        this,
        {
            getCurrentLocation()
        }, {
            viewModel.goHomePage()
        }, {
            viewModel.goHomePage()
        }
    )

    /**
     * Field initializers register these launchers while the activity is constructed, which the
     * Activity Result API requires to happen before it starts; either result leads home.
     */
    private val backgroundLocationLauncher = registerForActivityResult(f.d_2()) {
        viewModel.goHomePage()
    }

    private val settingsIntent = registerForActivityResult(f.f_2()) {
        viewModel.goHomePage()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_new_onboarding)
        viewModel = ViewModelProvider(this, viewModelFactory).get(NewOnboardingViewModel::class.java)
        binding.setViewModel(viewModel)
        // The preventer's own subscription shares compositeDisposable, so it ends with the
        // activity.
        compositeDisposable.add(doubleClickPreventer.startObserving())
        // Next clicks pass through throttleDoubleClick with ClickType.DEFAULT, and then through y
        // with the click_duration integer read as milliseconds; each click that survives moves one
        // page. Errors go to RxJava's Functions.ON_ERROR_MISSING.
        compositeDisposable.add(
            StringUtils.throttleDoubleClick(
                viewModel.nextClickEvent
                    .r(AndroidSchedulers.mainThread()), doubleClickPreventer, ClickType.DEFAULT
            )
                .y(resources.getInteger(R.integer.click_duration).toLong(), TimeUnit.MILLISECONDS)
                .u(
                    {
                        viewModel.moveToNextPage(binding.viewPager)
                    }, Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION
                )
        )

        // Every page change rebuilds the toolbar title from the pager's current item.
        compositeDisposable.add(
            viewModel.pageChangeEvent
                .r(AndroidSchedulers.mainThread())
                .u(
                    {
                        updateActionBarTitle()
                    }, Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION
                )
        )

        // Both permission streams use subscribeLogged with this class and method name as labels.
        compositeDisposable.add(
            SubscribeLogger.subscribeLogged(
                viewModel.permissionRequestEvent
                    .r(AndroidSchedulers.mainThread()), "NewOnboardingActivity", "setupSubscriber"
            ) {
                requestPermission()
            }
        )

        compositeDisposable.add(
            SubscribeLogger.subscribeLogged(
                viewModel.locationRequestEvent
                    .r(AndroidSchedulers.mainThread()), "NewOnboardingActivity", "setupSubscriber"
            ) {
                requestPermissionFusedLocation()
            }
        )

        // A missing is_skipped_onboarding extra counts as false.
        viewModel.loadOnboardings(intent.getBooleanExtra("is_skipped_onboarding", false))
        // The up arrow enabled here reaches onOptionsItemSelected as android.R.id.home and goes
        // back like the system back key.
        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
    }

    override fun onDestroy() {
        compositeDisposable.clear()
        super.onDestroy()
    }

    // Shows the page position, left empty when there is only one page
    private fun updateActionBarTitle() {
        // The page count comes from the shared NewOnboarding.allNewOnboardings list, not from the
        // pager; with 3 pages and currentItem 1 the title reads "2 / 3".
        supportActionBar?.setTitle(
            if (NewOnboarding.allNewOnboardings.size == 1) {
                ""
            } else {
                "${binding.viewPager.currentItem + 1} / ${NewOnboarding.allNewOnboardings.size}"
            }
        )
    }

    /**
     * Only on the first page does back leave the activity; from item 2 it scrolls smoothly to item
     * 1.
     */
    override fun onBackPressed() {
        if (binding.viewPager.currentItem == INITIAL_VALUE) {
            super.onBackPressed()
        } else {
            binding.viewPager.setCurrentItem(binding.viewPager.currentItem - 1, true)
        }
    }

    private fun requestPermission() {
        permissionLauncher.launch(arrayOf(Manifest.permission.ACCESS_FINE_LOCATION))
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                onBackPressed()
            }
        }
        // Returns true for every item, so all menu selections are consumed here.
        return true
    }

    @SuppressLint("MissingPermission")
    private fun getCurrentLocation() {
        // From API 29 (Q) it asks for background location, and the launcher then goes home
        // whatever the answer.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            backgroundLocationLauncher.launch(Manifest.permission.ACCESS_BACKGROUND_LOCATION)
        } else {
            // Without a background location permission, check the location settings instead
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                try {
                    // Asks for hourly updates (60 * 60 * 1000 = 3,600,000 ms) at balanced power,
                    // with numUpdates set to Int.MAX_VALUE.
                    val mLocationRequest = LocationRequest.create()
                    mLocationRequest.interval = 60 * 60 * 1000
                    mLocationRequest.priority = LocationRequest.PRIORITY_BALANCED_POWER_ACCURACY
                    mLocationRequest.numUpdates = Int.MAX_VALUE
                    val locList: MutableList<LocationRequest> = ArrayList()
                    locList.add(mLocationRequest)
                    val builder = LocationSettingsRequest.Builder()
                        .addAllLocationRequests(locList)
                        .setAlwaysShow(false)
                        .setNeedBle(false)
                    val client = LocationServices.getSettingsClient(this)
                    // A success goes home. A ResolvableApiException launches the system resolution
                    // through settingsIntent, which goes home when it returns, and any other
                    // failure goes home at once. Listeners bound to the activity are dropped when
                    // it stops.
                    val task = client.checkLocationSettings(builder.build())
                    task.addOnSuccessListener(this) {
                        viewModel.goHomePage()
                    }
                    task.addOnFailureListener(this) { exception ->
                        if (exception is ResolvableApiException) {
                            settingsIntent.launch(IntentSenderRequest.Builder(exception.resolution).build())
                        } else {
                            viewModel.goHomePage()
                        }
                    }
                } catch (throwable: Exception) {
                    // A throwable raised while the check is set up is passed to qg.d_2.a().c, and
                    // no page change follows.
                    qg.d_2.a().c(throwable)
                }
            }
        }
    }

    private fun requestPermissionFusedLocation() {
        // From API 33 (TIRAMISU) fine location is requested first, and only a grant reaches
        // getCurrentLocation; below that the background location request is made directly.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            locationPermissionLauncher.launch(arrayOf(Manifest.permission.ACCESS_FINE_LOCATION))
        } else {
            backgroundLocationLauncher.launch(Manifest.permission.ACCESS_BACKGROUND_LOCATION)
        }
    }

    companion object {
        /**
         * Index of the first pager page, where back leaves the activity.
         */
        private const val INITIAL_VALUE = 0
    }

}
