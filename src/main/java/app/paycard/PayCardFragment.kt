/*
 * Drives the payment card screen: a fragment-scoped view model supplies Rx event streams and
 * observable fields, and the fragment turns each event into navigation, dialogs, brightness
 * changes, a blur over the QR area or a new screen mode. onAttach creates the view model before
 * onCreate, which reads it to decide whether to start a performance trace; a property callback on
 * memberId stops that trace. onViewCreated subscribes every stream on the main thread, and the
 * subscriptions live in three disposable groups that end at different lifecycle points. onResume
 * reloads stored preferences and refreshes the card, while onPause and onDestroyView restore
 * brightness and hide the moving frame. A TextView extension groups barcode digits with spaces.
 */
package app.paycard

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.biometric.BiometricPrompt
import androidx.databinding.Observable
import androidx.databinding.ObservableField
import androidx.lifecycle.ViewModelProvider
import app.paycard.BiometricAuthCallback
import payment3.PaymentDataManager
import app.databinding.MainContentBinding
import app.di.ScreenHost
import app.dialog.AlertDialogFragment
import logging.Logger
import app.payment2.ContentFragment
import app.paycard.PaymentScreenMode.*
import app.prefs.readAuthFailed
import app.prefs.readRefList
import app.ui.DialogUtils
import app.util.DebugLogger
import app.models.BiometricCallbackAdapter
import errors.showError
import app.util.throttleClicks
import com.quamenix.uqpay.screens.cardlist.CardListActivity
import com.quamenix.uqpay.screens.onboarding.OnboardingActivity
import com.google.firebase.perf.FirebasePerformance
import com.google.firebase.perf.metrics.Trace
import com.dorritor.ja.catalogue.R
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.subscribeBy
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import jp.wasabeef.blurry.Blurry

/**
 * viewModelFactory must be injected by the time onAttach reaches the ViewModelProvider call;
 * otherwise the lateinit read throws.
 */
class PayCardFragment : ContentFragment(), ScreenHost {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    @Inject
    lateinit var paymentDataManager: PaymentDataManager

    lateinit var viewModel: PaymentCardViewModel
    lateinit var binding: MainContentBinding
    /**
     * Window brightness to restore when the blocked overlay ends, on pause and when the view is
     * destroyed; it is captured again at the end of onViewCreated and before brightness is forced
     * to 1.0f.
     */
    var originalBrightness: Float = 0.0f
    /**
     * Null unless onCreate started the trace, so the stop in TraceStopListener does nothing when
     * no trace was started.
     */
    private var barcode: Trace? = null
    /**
     * Kept as a field so onDestroy can remove the same instance that onCreate registered.
     */
    private lateinit var traceStopListener: TraceStopListener

    /**
     * While true, applyCardViewMode does not reset the QR code or deactivate the view model on a
     * mode change; onResume passes it to applyRefList and onPause sets it back to false.
     */
    var skipModeReset = false

    /**
     * The view model is built here rather than in onCreate because onCreate already reads
     * viewModel.paymentDataManager; passing this scopes it to the fragment.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)

        // viewModel作成
        viewModel = ViewModelProvider(this, viewModelFactory).get(PaymentCardViewModel::class.java)

        // viewModel初期化
        viewModel.initialize(requireActivity().applicationContext)
        viewModel.observeMemberId()
    }

    // 初回画面表示時のTrace計測開始処理
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // 会員情報更新直後の場合はTraceの計測を開始しない
        if (!viewModel.paymentDataManager.isMemberInfoUpdated()) {
            // A trace starts only when member info was not just updated and no refresh has been
            // flagged yet, so a refreshed screen is not measured twice.
            if (!viewModel.isRefreshing) {
                barcode = FirebasePerformance.getInstance().newTrace("Membership(QRCodeDisplay-Native)")
                barcode?.start()
            }
        }

        // 会員情報が更新されたら計測停止
        traceStopListener = TraceStopListener(viewModel.memberId, this)
        // Registered even when no trace started; the listener then only sets nothing, because
        // barcode is null.
        viewModel.memberId.addOnPropertyChangedCallback(traceStopListener)
    }

    /**
     * Stops the display trace the first time memberId holds a non-empty string; setting
     * isRefreshing true makes every later callback return early and keeps onCreate from starting a
     * new trace.
     */
    class TraceStopListener(
        val observable: ObservableField<String>,
        private val fragment: PayCardFragment
    ) :
        Observable.OnPropertyChangedCallback() {
        override fun onPropertyChanged(sender: Observable, propertyId: Int) {
            // Only an ObservableField can report a value here; any other sender throws, with the
            // listener's own field named in the message.
            if (sender !is ObservableField<*>) {
                throw IllegalStateException("onPropertyChanged called with sender: ${sender::class.java.simpleName} which is not " + "holder of listener: $observable")
            }
            // The value is cast to CharSequence and checked for length, so an empty string such as
            // "" leaves the trace running.
            if ((sender.get()!! as CharSequence).isNotEmpty()) {
                // 会員情報更新直後の場合はTraceの計測停止しない
                if (fragment.viewModel.paymentDataManager.isMemberInfoUpdated())
                    return
                if (fragment.viewModel.isRefreshing)
                    return
                // isRefreshing changes only when a trace existed and was stopped.
                fragment.barcode?.let {
                    it.stop()
                    fragment.viewModel.isRefreshing = true
                }
            }
        }
    }

    // バーコード画面UI初期化処理
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        // Viewの準備
        binding = MainContentBinding.inflate(inflater, container, false)
        // Gives the layout's data-binding expressions the same view model instance that the
        // fragment drives.
        binding.viewModel = viewModel

        DebugLogger.initialize(requireContext())

        // HeaderとFooter
        binding.invalidateHeader()
        binding.invalidateFooter()

        // Networkの監視開始
        viewLifecycleOwner.lifecycle.addObserver(viewModel.networkObserver)
        return binding.root
    }

    /**
     * Holds every stream subscription made in onViewCreated; onDestroyView uses clear, not
     * dispose, so the same container can take new subscriptions when the view is created again.
     */
    private val createDisposables = CompositeDisposable()

    /**
     * Holds the frame-moving interval; cleared when the blocked overlay ends, on pause and in
     * onDestroyView.
     */
    private val resumeDisposables = CompositeDisposable()

    /**
     * Holds the pending 300-second QR reset timer; cleared on each new QR event and in onPause.
     */
    private val pauseDisposables = CompositeDisposable()

    // 現在のモード
    private var currentCardMode: PaymentScreenMode = MODE_LOADING


    // 画面UI初期化処理の後に呼び出される
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        // ViewModelからのエラー処理
        viewModel.errorStream()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                // Any view-model error is shown on the root view and then forces the error mode,
                // which also resets the QR code when the mode changes.
                showError(it, binding.root)
                applyCardViewMode(MODE_PAYMENT_ERROR)
            }
            .let(createDisposables::add)

        // クリック処理の制御
        viewModel.openPaymentScreenEvent
            .debounce(200, TimeUnit.MILLISECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                // debounce lets only the last tap fire, after 200 ms with no further tap; it emits
                // on a background scheduler, which is why observeOn follows before the UI work.
                when (viewModel.viewMode.get()) {
                    MODE_PAYMENT_NOT_SET -> {
                        val intent = Intent(context, CardListActivity::class.java)
                        requireActivity().startActivity(intent)
                    }
                    // Tapping while unregistered clears the block and asks for the sign-up's onboarding page.
                    MODE_PAY_UNREGISTERED -> {
                        with(viewModel.paymentDataManager) {
                            isRegistrationBlocked = false
                            openLandingSubject.onNext(false)
                        }
                    }
                    MODE_LOADING -> {
                        // ローディング中はクリックできない
                    }
                    // Both maintenance modes show the same info dialog instead of navigating.
                    MODE_PAY_UNREGISTERED_MAINTENANCE,
                    MODE_MAINTENANCE -> {
                        val alertDialogFragment = UqpayInfoDialog()
                        alertDialogFragment.show(childFragmentManager, "")
                    }
                    MODE_PAYMENT_ERROR,
                    MODE_PAYMENT_REGISTRATION_BLOCKED -> {
                        val alertDialogFragment = PaymentErrorDialog()
                        alertDialogFragment.show(childFragmentManager, "")
                    }
                    else -> {
                        val intent = Intent(context, CardListActivity::class.java)
                        requireActivity().startActivity(intent)
                    }
                }
            }
            .let(createDisposables::add)

        viewModel.refreshEvent
            .debounce(200, TimeUnit.MILLISECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                // Opens onboarding on its SMS authentication page, then clears the
                // SMS-auth-required flag so the event is not driven again by a stale flag.
                val activity = requireActivity()
                val intent = Intent(requireContext(), OnboardingActivity::class.java)
                intent.putExtra("isSmsAuthPage", true)
                activity.startActivity(intent)
                paymentDataManager.setSmsAuthRequired(false)
            }
            .let(createDisposables::add)


        viewModel.showBlockedEvent
            .debounce(200, TimeUnit.MILLISECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                // The event carries true when the blocked overlay should show; isProcessing takes
                // the opposite value.
                val isEnabled = !it
                viewModel.isProcessing.set(isEnabled)
                if (it) {
                    // Brightness is saved before being forced to full, so the else branch can
                    // restore it.
                    originalBrightness = requireActivity().window.attributes.screenBrightness
                    val window = requireActivity().window
                    val layoutParams = window.attributes
                    layoutParams.screenBrightness = 1.0f
                    window.attributes = layoutParams

                    binding.frame.visibility = View.VISIBLE

                    // Each 200 ms tick sets the frame's top margin to the tick count in pixels, so
                    // after one second the fifth tick sets it to 4; it keeps running until
                    // resumeDisposables is cleared.
                    io.reactivex.Observable
                        .interval(200, TimeUnit.MILLISECONDS)
                        .map { it.toInt() }
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe { offset ->
                            val frameParams = binding.frame.layoutParams as FrameLayout.LayoutParams
                            frameParams.topMargin = offset
                            binding.frame.layoutParams = frameParams
                        }
                        .let(resumeDisposables::add)
                } else {
                    val brightness = originalBrightness
                    val window = requireActivity().window
                    val layoutParams = window.attributes
                    layoutParams.screenBrightness = brightness
                    window.attributes = layoutParams
                    // Resets the margin the interval moved and hides the frame; clearing
                    // resumeDisposables then stops the ticks.
                    hideQrLayout()
                    resumeDisposables.clear()
                }

            }
            .let(createDisposables::add)

        // onErrorReturnItem turns an upstream failure into the error mode with no code and then
        // completes, so no further updates arrive until the view is created again.
        viewModel.paymentCardViewUpdateStream()
            .observeOn(AndroidSchedulers.mainThread())
            .onErrorReturnItem(Pair<PaymentScreenMode, Int?>(MODE_PAYMENT_ERROR, null))
            .subscribe {
                Logger.debug("[PayCardFragment] cardViewUpdateStream mode = $it")
                applyCardViewMode(it.first, it.second)
            }
            .let(createDisposables::add)

        // Pairs of registered flag and card id; items with an empty id are dropped and a burst
        // settles for 500 ms before one dialog is shown.
        viewModel.paymentDataManager.registeredPaymentCard
            .hide()
            .filter { it.second.isNotEmpty() }
            .debounce(500, TimeUnit.MILLISECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                Logger.debug("[PayCardFragment] registeredPaymentCard, registered id = $it")
                // 各モードに応じたViewModel更新
                viewModel.refreshCardView()

                val registered = it.first
                val cardId = it.second
                // A true flag gives a yes/no dialog, while false gives a single OK dialog; in
                // both, the positive result makes the new card the default.
                if (registered) {
                    val bundle = Bundle()
                    val manager = checkNotNull(childFragmentManager)
                    val owner = viewLifecycleOwner
                    bundle.putInt("title", R.string.text_uqpay_regist_payment_complete_title)
                    bundle.putInt("message", R.string.text_uqpay_regist_payment_complete_description_02)
                    // These listeners fire only when a fragment result is set on
                    // childFragmentManager under the same key; a new listener replaces the earlier
                    // one for that key, and both end with viewLifecycleOwner.
                    manager.setFragmentResultListener("positive_listener", owner) { _, _ ->
                        viewModel.setDefaultCard(cardId)
                    }
                    bundle.putInt("positive_label", R.string.text_yes)
                    manager.setFragmentResultListener("negative_listener", owner) { _, _ ->
                        viewModel.refreshCardView()
                    }
                    bundle.putInt("negative_label", R.string.text_no)
                    val dialog = AlertDialogFragment()
                    dialog.arguments = bundle
                    DialogUtils.showSafely(dialog, childFragmentManager, "")
                } else {
                    val bundle = Bundle()
                    val manager = checkNotNull(childFragmentManager)
                    val owner = viewLifecycleOwner
                    bundle.putInt("title", R.string.text_uqpay_regist_payment_complete_title)
                    bundle.putInt("message", R.string.text_uqpay_regist_payment_complete_description_01)
                    manager.setFragmentResultListener("positive_listener", owner) { _, _ ->
                        viewModel.setDefaultCard(cardId)
                    }
                    bundle.putInt("positive_label", android.R.string.ok)
                    manager.setFragmentResultListener("dismiss_listener", owner) { _, _ ->
                        viewModel.refreshCardView()
                    }
                    val dialog = AlertDialogFragment()
                    dialog.arguments = bundle
                    DialogUtils.showSafely(dialog, childFragmentManager, "")
                }
            }
            .let(createDisposables::add)

        // Each new QR code restarts a five-minute timer that resets it; clearing first drops the
        // previous timer, so only the latest code's timer can fire.
        viewModel.qrCodeGenerateEvent
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                pauseDisposables.clear()
                io.reactivex.Observable
                    .timer(300, TimeUnit.SECONDS)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe { viewModel.resetQrCode() }
                    .let(pauseDisposables::add)
            }
            .let(createDisposables::add)

        viewModel.biometricAuthEvent
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                showBiometricPrompt()
            }
            .let(createDisposables::add)

        viewModel.qrCodeUnlockUpdate
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                Logger.debug("qrCodeUnlockedStream : $it, blurEffectState : ${viewModel.qrCodeUnlock.get()}")
                // A false value while the QR is loading blurs the card area once; qrCodeUnlock
                // records that the blur is on, so a repeat event does not stack a second blur.
                if (!it && viewModel.qrCodeLoading.get()) {
                    val cardPayContainer = binding.qrLayout.cardPayContainer
                    if (viewModel.qrCodeUnlock.get()) return@subscribe
                    viewModel.qrCodeUnlock.set(true)

                    // QRコードにぼかしをかける
                    Blurry.with(context)
                        .async()
                        .color(Color.argb(204, 255, 255, 255))
                        .radius(1)
                        .sampling(10)
                        .onto(cardPayContainer)
                    return@subscribe
                }
                // Every other case removes the blur, but only if the flag says one was applied.
                val cardPayContainer = binding.qrLayout.cardPayContainer
                if (viewModel.qrCodeUnlock.get()) {
                    viewModel.qrCodeUnlock.set(false)
                    Blurry.delete(cardPayContainer)
                }
            }
            .let(createDisposables::add)

        viewModel.showCardScreenEvent
            .debounce(500, TimeUnit.MILLISECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                val alertDialogFragment = PaymentCardDialog()
                alertDialogFragment.show(childFragmentManager, "")
            }
            .let(createDisposables::add)

        // Both landing events open onboarding; only the extra flag differs, choosing the
        // onboarding page here and the landing page below.
        viewModel.landingClosedEvent
            .throttleClicks(resources)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                val dest = Intent(requireContext(),OnboardingActivity::class.java)
                    dest.putExtra("isOnboardingPage",true)
                startActivity(dest)
            }
            .let(createDisposables::add)

        viewModel.landingOpenedEvent
            .throttleClicks(resources)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                val dest = Intent(requireContext(),OnboardingActivity::class.java)
                dest.putExtra("isLandingPage",true)
                startActivity(dest)
            }
            .let(createDisposables::add)

        // Only completion of the network stream is handled: it replaces this fragment with a new
        // instance; with no connectivity manager, never() keeps the subscription idle.
        viewModel.networkObserver
            .run {
                (if (connectivityManager == null) io.reactivex.Observable.never<Unit>()
                else networkStream
                    .hide()
                    .map { Unit }
                    .observeOn(AndroidSchedulers.mainThread()))
                    .subscribeBy(onComplete = RecreateFragmentAction(this@PayCardFragment))
                    .let(createDisposables::add)
            }


        // クーポンダイアログに画像URLを渡し表示させる
        viewModel.accountEvent
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                // Passes the coupon image URL under the key "image"; this dialog is shown on the
                // parent fragment manager, unlike the other dialogs here.
                val dialog = CouponReceivedDialog()
                val bundle = Bundle()
                bundle.putString("image", it.registrationImageUrl)

                dialog.arguments = bundle
                dialog.show(parentFragmentManager, "coupon_dialog")
            }
            .let(createDisposables::add)

        // throttleFirst shows the dialog for the first event and ignores the rest for 300 ms,
        // whereas debounce elsewhere waits for a quiet gap.
        viewModel.showRetryEvent
            .throttleFirst(300, TimeUnit.MILLISECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                val alertDialogFragment = PaymentErrorDialog()
                alertDialogFragment.show(childFragmentManager, "")
            }
            .let(createDisposables::add)

        // The QR code starts reset on each new view, and the current brightness becomes the value
        // later restored.
        viewModel.resetQrCode()
        originalBrightness = requireActivity().window.attributes.screenBrightness
    }

    /**
     * Replaces whatever sits in this fragment's container with a fresh PayCardFragment with no
     * arguments; commit runs later, not at once.
     */
    private class RecreateFragmentAction(private val fragment: PayCardFragment) : () -> Unit {
        override fun invoke() {
            fragment.parentFragmentManager
                .beginTransaction()
                .replace(fragment.id, PayCardFragment(), null)
                .commit()
        }
    }

    /**
     * Stream subscriptions end first, so no event can touch the view while brightness and the
     * frame are being restored.
     */
    override fun onDestroyView() {

        // すべての画面用Disposablesを破棄
        createDisposables.clear()

        // 輝度の設定を戻す
        val brightness = originalBrightness
        val window = requireActivity().window
        val layoutParams = window.attributes
        layoutParams.screenBrightness = brightness
        window.attributes = layoutParams

        hideQrLayout()
        resumeDisposables.clear()
        super.onDestroyView()
    }

    /**
     * Removes the callback registered in onCreate so the memberId field no longer holds this
     * fragment.
     */
    override fun onDestroy() {
        viewModel.memberId.removeOnPropertyChangedCallback(traceStopListener)
        super.onDestroy()
    }

    /**
     * Stored preferences are read again on every resume, so changes made while the screen was
     * hidden take effect before the card view refreshes.
     */
    override fun onResume() {
        super.onResume()

        viewModel.applyRefList(requireContext().readRefList(), skipModeReset)
        viewModel.paymentDataManager.setAuthFailed(requireContext().readAuthFailed())
        viewModel.setActive(true)
        viewModel.refreshCardView()
    }

    /**
     * Restores brightness and stops the overlay animation like onDestroyView, but keeps the stream
     * subscriptions alive.
     */
    override fun onPause() {
        // 輝度の設定を戻す
        val brightness = originalBrightness
        val window = requireActivity().window
        val layoutParams = window.attributes
        layoutParams.screenBrightness = brightness
        window.attributes = layoutParams

        hideQrLayout()
        resumeDisposables.clear()

        // The next mode change after returning will reset the QR code unless the flag is set
        // again.
        skipModeReset = false

        Logger.debug("onPause : ${currentCardMode.name}")
        super.onPause()
        // Cancels the pending QR reset timer, so a code shown before pausing is not reset by the
        // timer while paused.
        pauseDisposables.clear()
    }

    /**
     * Needs binding, so it may run only after onCreateView; it undoes the top margin set by the
     * interval ticks.
     */
    fun hideQrLayout() {
        val layoutParams = binding.frame.layoutParams as FrameLayout.LayoutParams
        layoutParams.topMargin = 0
        binding.frame.layoutParams = layoutParams
        binding.frame.visibility = View.GONE
        binding.frame.invalidate()
    }

    /**
     * Each call builds a new single-thread executor, so authentication callbacks run off the main
     * thread; device credentials are allowed as a fallback and an explicit confirmation is
     * required.
     */
    private fun showBiometricPrompt() {
        val callback = BiometricCallbackAdapter(BiometricAuthCallback(this))
        val executor = Executors.newSingleThreadExecutor()
        val prompt = BiometricPrompt(this, executor, callback)
        val promptInfo = BiometricPrompt.PromptInfo.Builder()
            .setTitle(getString(R.string.lib_payment_text_uqpay_biometricauthentication_title))
            .setDescription(getString(R.string.lib_payment_text_uqpay_biometricauthentication_description))
            .setDeviceCredentialAllowed(true)
            .setConfirmationRequired(true)
            .build()
        prompt.authenticate(promptInfo)
    }

    /**
     * Any change to a non-loading mode, such as QR to error or loading to QR, resets the QR code
     * and deactivates the view model unless skipModeReset is set; moving to loading or repeating
     * the same mode leaves it alone.
     */
    private fun applyCardViewMode(mode: PaymentScreenMode, errorCode: Int? = null) {
        Logger.debug("CardViewMode = $mode")
        when {
            currentCardMode != mode
                    && mode != MODE_LOADING
                    && !skipModeReset -> {
                viewModel.resetQrCode()
                viewModel.setActive(false)
            }
            else -> {
            }
        }
        // The mode is recorded even when the reset was skipped, so the next comparison uses the
        // latest mode.
        currentCardMode = mode

        when (mode) {
            MODE_LOADING -> {
                viewModel.updateViewState(false, loading = true)
            }
            MODE_PAYMENT_NOT_SET -> {
                viewModel.updateViewState(true)
                viewModel.statusMessage.set(getString(R.string.text_uqpay_error_not_payment))
            }
            MODE_PAYMENT_FEATURE_DISABLE -> {
                viewModel.updateViewState(true)
                viewModel.statusMessage.set(getString(R.string.text_uqpay_error_pause))
            }
            MODE_PAY_UNREGISTERED -> {
                viewModel.updateViewState(true, done = true, retry = true)
                viewModel.qrVisible.set(true)
                viewModel.statusMessage.set("")
            }
            MODE_PAY_UNREGISTERED_MAINTENANCE -> {
                viewModel.updateViewState(false)
            }
            MODE_MAINTENANCE -> {
                viewModel.updateViewState(true)
                viewModel.statusMessage.set(getString(R.string.text_uqpay_maintenance_title))
            }
            MODE_QR -> {
                viewModel.updateViewState(true)
                viewModel.qrVisible.set(true)
                viewModel.statusMessage.set("")
            }
            // Expired cards and payment errors share the same status text.
            MODE_PAYMENT_CARD_EXPIRED,
            MODE_PAYMENT_ERROR -> {
                viewModel.updateViewState(true)
                viewModel.statusMessage.set(getString(R.string.text_uqpay_error_not_available))
            }
            MODE_PAYMENT_NETWORK_ERROR -> {
                viewModel.updateViewState(false)
                viewModel.statusMessage.set(getString(R.string.text_no_internet_connection))
            }
            MODE_PAYMENT_REGISTRATION_BLOCKED -> {
                viewModel.updateViewState(true)
                viewModel.statusMessage.set(getString(R.string.text_uqpay_error_usage_restrictions))
            }
            // errorCode.toString() gives the text "null" when no code was passed.
            MODE_SYSTEM_ERROR -> {
                viewModel.updateViewState(false)
                val systemErrorText =
                    resources.getString(R.string.text_app_error_occurred_with_code, errorCode.toString())
                viewModel.statusMessage.set(systemErrorText)
            }
            else -> {
            }
        }
    }
}

// 4桁ごとに空白を入れてバーコード番号を表示する（12桁目の後は除く）
fun TextView.setFormattedBarcode(barcode: String) {
    // A 16-character input gets spaces after the 4th, 8th and 16th characters, so the groups are
    // 1234, 5678 and 90123456, followed by a trailing space.
    val builder = StringBuilder()
    var i = 0
    while (i < barcode.length) {
        builder.append(barcode[i])
        if (i % 4 == 3 && i != 11) {
            builder.append(" ")
        }
        i++
    }
    text = builder.toString()
}

/**
 * Shows a bitmap that has already been built and replaces whatever drawable the view held.
 */
fun ImageView.loadBarcodeImage(data: Bitmap) {
    setImageBitmap(data)
}
