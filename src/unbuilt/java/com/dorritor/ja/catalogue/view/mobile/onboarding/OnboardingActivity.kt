/*
 * Runs the onboarding screen by binding OnboardingViewModel to the layout, hiding one of two
 * button layouts depending on the Android version, and turning the view model's event streams into
 * pager moves, a notification permission request, completion and closing. A start tap requests the
 * notification permission. Whatever the result, a TriggerEvent goes into completeEvent, which
 * passes the double click check and a click_duration delay before goToMain calls secondOnboarding.
 * The Rx subscriptions and the currentPage callback are held in fields so that onDestroy can
 * release them and reset the flag that onCreate may set.
 */
package com.dorritor.ja.catalogue.view.mobile.onboarding

import analytics.DataBindingHelper
import analytics.FirebaseAnalyticsManager
import android.Manifest
import android.app.Activity
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.databinding.Observable
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.snackbar.Snackbar
import com.dorritor.ja.catalogue.R
import com.dorritor.ja.catalogue.view.mobile.BaseActivity
import common.ClickType
import common.DoubleClickPreventer
import common.TriggerEvent
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import databinding.ActivityOnboardingBinding
import helper.KeyboardUtils
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import logging.SubscribeLogger
import onboarding.OnboardingPageState
import screen.ScreenConfiguration
import tracking.EventTracker
import utils.StringUtils
import viewext.ViewExtensions
import viewmodel.OnboardingViewModel
import dagger.android.HasAndroidInjector
import io.reactivex.rxjava3.internal.functions.Functions
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers

class OnboardingActivity : BaseActivity(), HasAndroidInjector, ScreenConfiguration {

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
    lateinit var dataBindingHelper: DataBindingHelper

    @Inject
    lateinit var doubleClickPreventer: DoubleClickPreventer

    @Inject
    lateinit var firebaseAnalyticsManager: FirebaseAnalyticsManager

    private lateinit var binding: ActivityOnboardingBinding

    private lateinit var viewModel: OnboardingViewModel

    /**
     * Holds the exact callback instance added to currentPage so onDestroy can remove that same
     * instance; it is null before onCreate and after onDestroy.
     */
    private var currentPageCallback: Observable.OnPropertyChangedCallback? = null

    @Inject
    lateinit var eventTracker: EventTracker

    /**
     * Collects every subscription made in onCreate so that onDestroy can end them all in one clear
     * call.
     */
    val compositeDisposable = io.reactivex.rxjava3.disposables.CompositeDisposable()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_onboarding)
        viewModel = ViewModelProvider(this, viewModelFactory).get(OnboardingViewModel::class.java)
        binding.setViewModel(viewModel)
        // Only one of the two button layouts is shown, depending on the Android version
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            ViewExtensions.setGone(binding.onBoardOldButtonParts.root)
        } else {
            ViewExtensions.setGone(binding.onBoardNewButtonParts.root)
        }
        compositeDisposable.add(doubleClickPreventer.startObserving())

        // Reassigned on every page change, so it always reflects the page currently selected.
        var pageState: OnboardingPageState? = null
        // The position is zero-based, and a new OnboardingPageState is built for each selected
        // page.
        binding.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                pageState = OnboardingPageState(this@OnboardingActivity, position)
            }
        })

        // Completion is throttled and delayed by click_duration. Repeated triggers, including the
        // ones fired after the permission result, advance only once.
        compositeDisposable.add(StringUtils.throttleDoubleClick(
            viewModel.completeEvent
                .r(AndroidSchedulers.mainThread()), doubleClickPreventer, ClickType.DEFAULT
        )
            .y(resources.getInteger(R.integer.click_duration).toLong(), TimeUnit.MILLISECONDS)
            .u(
                {
                    goToMain()
                }, Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION
            )
        )

        // Start taps pass the double click check but, unlike completion, have no added delay, so
        // the permission dialog opens at once.
        compositeDisposable.add(
            StringUtils.throttleDoubleClick(
                viewModel.startClickEvent
                    .r(AndroidSchedulers.mainThread()), doubleClickPreventer, ClickType.DEFAULT
            )
                .u(
                    {
                        requestNotificationPermission()
                    }, Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION
                )
        )

        compositeDisposable.add(
            viewModel.nextPageEvent
                .r(AndroidSchedulers.mainThread())
                .u(
                    {
                        // Moves forward one page with a smooth scroll each time nextPageEvent
                        // emits.
                        binding.viewPager.setCurrentItem(binding.viewPager.currentItem + 1, true)
                    }, Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION
                )
        )

        // Read once here so that the identity check in the callback and the registration below use
        // the same observable.
        val currentPage = viewModel.currentPage
        // Refocuses the pager only when this exact observable changes, so accessibility focus
        // follows the current page.
        val pageCallback = object : Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
                if (sender === currentPage) {
                    binding.viewPager.requestFocus()
                }
            }
        }
        currentPageCallback = pageCallback
        // The view model can outlive this activity across a configuration change, so this
        // registration must be undone in onDestroy or the view model keeps a reference to this
        // binding.
        currentPage.addOnPropertyChangedCallback(pageCallback)

        compositeDisposable.add(
            SubscribeLogger.subscribeLogged(
                viewModel.closeEvent
                    .r(AndroidSchedulers.mainThread()), "OnboardingActivity", "setupSubscriber"
            ) {
                // Ends the activity directly and skips the throttled completion path.
                finish()
            }
        )

        // If the extra is missing, the default is true, so the flag below is set only when the
        // caller explicitly passes false.
        val isOnboardingCompleted = intent.getBooleanExtra("is_onboarding_completed", true)
        // Runs after every stream above is subscribed, so events emitted while loading are not
        // missed.
        viewModel.loadOnboarding(isOnboardingCompleted)

        if (!isOnboardingCompleted) {
            // Set only while onboarding is unfinished and cleared in onDestroy.
            lh.o_2.a().b(true)
        }

        // Set again on each onCreate, including after the activity is recreated.
        firebaseAnalyticsManager.setAppType("shop_app")
    }

    override fun onDestroy() {
        // Disposed before the flag is cleared, so no late event can run once teardown has started.
        compositeDisposable.clear()
        // Removes the instance stored in onCreate, because a new object would not match the
        // registered callback.
        currentPageCallback?.let { viewModel.currentPage.removeOnPropertyChangedCallback(it) }
        currentPageCallback = null
        // Called whether or not onCreate set the flag, so destroying an activity that was opened
        // as completed also leaves it false.
        lh.o_2.a().b(false)
        super.onDestroy()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            // Only request code 11 with RESULT_OK shows the login complete message. Every other
            // result is ignored.
            11 -> {
                when (resultCode) {
                    Activity.RESULT_OK -> {
                        val onboardingActivityContent = binding.root
                        val message = getString(R.string.text_login_complete)
                        val duration = Snackbar.LENGTH_SHORT
                        // The snackbar is anchored to the root of the bound layout and shown for
                        // the short duration.
                        val snackbar = Snackbar.make(onboardingActivityContent, message, duration)
                        // Only the view with id snackbar_action loses all-caps styling, and the
                        // message text is left as it is.
                        snackbar.view.findViewById<TextView>(R.id.snackbar_action)
                            .setAllCaps(false)
                        snackbar.show()
                    }
                }
            }
        }
    }

    private fun requestNotificationPermission() {
        // Reached only from the throttled start tap, so repeated taps launch a single request.
        loginResultLauncher.launch(arrayOf(Manifest.permission.POST_NOTIFICATIONS))
    }

    private fun goToMain() {
        // Completion does no navigation here and only passes control to secondOnboarding in the
        // view model.
        viewModel.secondOnboarding()
    }

    override fun onResume() {
        super.onResume()
        // Tracked on every resume, not only on the first creation of the activity.
        firebaseAnalyticsManager.trackScreen(this)
    }

    /**
     * Declared as a property so it is registered during construction, before the activity starts.
     * Any outcome of the notification request triggers completion.
     */
    private val loginResultLauncher = KeyboardUtils.registerPermissionsLauncher(this,
        {
            // Emitting into completeEvent instead of calling goToMain directly routes a grant
            // through the same throttle and delay as every other completion.
            viewModel.completeEvent.h(TriggerEvent)
        }
        ,{
            // A second outcome is handled the same way, so completion never depends on the user's
            // choice.
            viewModel.completeEvent.h(TriggerEvent)
        },
        {
            // The third outcome also triggers completion, so onboarding cannot stall at the
            // permission request.
            viewModel.completeEvent.h(TriggerEvent)
        })

    companion object {
        private const val INITIAL_VALUE = 0
    }
}
