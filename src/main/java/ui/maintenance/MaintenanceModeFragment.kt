/*
 * Fragment screen bound to a NotificationSettingsViewModel that shows a timed progress countdown
 * at full screen brightness. When visibilitySubject emits false, it saves the current brightness,
 * raises it to full and animates the badge progress down to zero. The saved value comes back when
 * progress is shown, when the animation ends, or on pause. Two disposable bags split lifetimes:
 * subscriptions made in onAttach live until onDestroy, and view subscriptions live until
 * onDestroyView. Errors send the user home and close the activity, while navigation events open
 * the label URL.
 */
package ui.maintenance

import android.animation.ObjectAnimator
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.core.net.toUri
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import app.settings.JpConfig2 as JpConfig
import app.settings.autoClearedValue
import app.binding.ProgressHeaderBinding as FragmentMaintenanceModeBinding
import io.reactivex.rxkotlin.addTo
import disposables.DisposableBag
import io.reactivex.internal.functions.Functions
import app.injection.Injectable
import app.injection.Trackable
import javax.inject.Inject
import io.reactivex.android.schedulers.AndroidSchedulers
import app.navigation.Navigator
import app.notifications.CartStateHandler
import app.notifications.LoginStateHandler
import app.notifications.NotificationSettingsViewModel
import app.notifications.RegionChangeHandler
import app.notifications.SegmentLoadedHandler
import io.reactivex.schedulers.Schedulers
import strings.hasText
import io.reactivex.rxkotlin.subscribeBy
import util.screenWidthDp

class MaintenanceModeFragment : Fragment(), Injectable, Trackable {

    @Inject lateinit var viewModelFactory: ViewModelProvider.Factory
    lateinit var viewModel: NotificationSettingsViewModel
    @Inject lateinit var navigator: Navigator
    /**
     * Window brightness read in onResume and again before each countdown starts; it stays 0f until
     * the first read.
     */
    var savedBrightness: Float = 0f
    /**
     * Kept so the countdown can be cancelled when progress reappears or on pause; it still points
     * to the last animator after that animator ends.
     */
    var brightnessAnimator: ObjectAnimator? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The view model is created in onAttach so it already exists when onCreateView binds it.
        // Its subscriptions go into attachDisposables, so they last as long as this fragment,
        // not the view model.
        viewModel = ViewModelProvider(this, viewModelFactory)[NotificationSettingsViewModel::class.java]
        viewModel.useCase.observeRegion()
            .subscribeOnIo(viewModel.subscribeScheduler)
            .observeOnMainThread(viewModel.observeScheduler)
            .subscribeBy(onNext = RegionChangeHandler(viewModel))
            .addTo(attachDisposables)

        viewModel.useCase.observeSegments()
            .subscribeBy(onNext = SegmentLoadedHandler(viewModel))
            .addTo(attachDisposables)

        viewModel.useCase.observeSegmentsFlowable()
            .subscribeBy(onNext = LoginStateHandler(viewModel))
            .addTo(attachDisposables)

        viewModel.observeState()
            .subscribeOnIo(viewModel.subscribeScheduler)
            .subscribe(CartStateHandler(viewModel), Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION)
            .addTo(attachDisposables)
        // Only for JpConfig: a non-empty stored country code becomes the query text and enables
        // submit, and an empty code leaves both subjects untouched.
        if (viewModel.appConfig is JpConfig) {
            val settings = viewModel.commonPreferences
            if (settings.countryCode.isNotEmpty()) {
                viewModel.queryText.onNext(settings.countryCode)
                viewModel.submitEnabled.onNext(true)
            }
        }
    }

    private var binding by autoClearedValue<FragmentMaintenanceModeBinding>()
    /**
     * View-lifetime subscriptions; they are cleared in onDestroyView, so each onCreateView starts
     * a new set.
     */
    private val disposables = DisposableBag()
    private val attachDisposables = DisposableBag()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentMaintenanceModeBinding.inflate(inflater, container, false)
        binding.setItem(viewModel)
        // Needed for links in the label text to respond to taps.
        binding.labelText.movementMethod = LinkMovementMethod.getInstance()

        // True restores brightness and stops the countdown; false starts the countdown at full
        // brightness.
        viewModel.visibilitySubject
            .subscribeOnIo(Schedulers.io())
            .observeOnMainThread(AndroidSchedulers.mainThread())
            .subscribeBy { progressShown ->
                if (progressShown) {
                    setScreenBrightness(savedBrightness)
                    // Cancelling also triggers the listener's onAnimationEnd, which restores
                    // brightness again and emits false to loadingCounter.
                    brightnessAnimator?.cancel()
                } else {
                    // Read before the switch to 1.0f; otherwise the value saved here would be the
                    // full brightness.
                    savedBrightness = requireActivity().window.attributes.screenBrightness
                    binding.badgeView.progress = 0
                    setScreenBrightness(1.0f)

                    // Progress runs from the view's max down to 0 over 10000 ms, so with a max of
                    // 100 it drops by 10 per second.
                    ObjectAnimator.ofInt(binding.badgeView, "progress", binding.badgeView.max, 0).apply {
                        duration = 10000
                        addListener(BrightnessAnimatorListener(this@MaintenanceModeFragment))
                        start()
                    }.also { brightnessAnimator = it }
                }
            }
            .addTo(disposables)

        // Any error event opens home and finishes the hosting activity.
        viewModel.errorSubject
            .observeOnMainThread(AndroidSchedulers.mainThread())
            .subscribeBy {
                navigator.openHome()
                requireActivity().finish()
            }
            .addTo(disposables)

        // Requested on every view creation, after the view subscriptions above are in place.
        viewModel.useCase.loadRegion()

        viewModel.navigationSubject
            .subscribeOnIo(Schedulers.io())
            .observeOnMainThread(AndroidSchedulers.mainThread())
            .subscribeBy {
                val navigator = navigator
                // The URL is read from label2Text's current value when the event arrives; a value
                // that hasText rejects opens nothing.
                val url = viewModel.label2Text.value
                if (hasText(url)) {
                    navigator.activity.startActivity(Intent(Intent.ACTION_VIEW, url?.toUri()))
                }
            }
            .addTo(disposables)

        return binding.root
    }

    /**
     * The attributes are written back to the window because editing the copy alone does not change
     * brightness. A null activity or window makes this a no-op. Passing 1.0f means full
     * brightness, and a saved negative value hands control back to the system setting.
     */
    fun setScreenBrightness(screenBrightness: Float) {
        with(activity) {
            val attributes: WindowManager.LayoutParams? = this?.window?.attributes
            attributes?.screenBrightness = screenBrightness
            this?.window?.attributes = attributes
        }
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Example: on a 400 dp wide screen, maxCount is 320 and badgeCount is 64.
        val maxCount = (requireContext().screenWidthDp() * 0.8).toInt()
        binding.maxCount = maxCount
        binding.badgeCount = (maxCount * 0.2).toInt()
    }

    /**
     * The subscriptions made in onAttach are cleared here; view subscriptions are cleared in
     * onDestroyView.
     */
    override fun onDestroy() {
        attachDisposables.clear()
        super.onDestroy()
    }

    override fun onDestroyView() {
        disposables.clear()
        super.onDestroyView()
    }

    /**
     * Without this, the window would stay at full brightness after the user leaves during a
     * countdown.
     */
    override fun onPause() {
        setScreenBrightness(savedBrightness)
        brightnessAnimator?.cancel()
        super.onPause()
    }

    /**
     * Refreshes settings and records the brightness to return to later.
     */
    override fun onResume() {
        viewModel.useCase.refreshSettings()
        savedBrightness = requireActivity().window.attributes.screenBrightness
        super.onResume()
    }
    /**
     * Tracking is reported as enabled, and its resume and pause hooks do nothing.
     */
    override fun isTrackingEnabled() = true
    override fun resumeTracking() {}
    override fun pauseTracking() {}

    companion object {
    }
}
