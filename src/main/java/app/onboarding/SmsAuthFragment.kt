/*
 * Drives a phone-number SMS verification screen by connecting a shared SmsAuthViewModel's Rx event
 * streams to Firebase phone auth requests, toasts, dialogs and navigation. The view model is
 * fetched from the activity in onAttach, where the authManager streams are subscribed. onCreate
 * then subscribes the view model's own events, onCreateView binds the layout to it, and
 * onViewCreated sets up the toolbar, keyboard focus and an optional model-change dialog. Every
 * subscription goes into one CompositeDisposable that only onDestroy disposes, so the handlers
 * stay active across view recreation. Help links push a WebPageFragment into a container the
 * activity names.
 */
package app.onboarding

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import app.oblanex.StringUtils
import logging.Logger2
import app.databinding.PaymentSmsBaseBinding
import app.di.BackHandler
import app.di.ScreenHost
import app.models.CountProvider
import app.models.WebPageFragment
import app.paycard.ModelChangeDialog
import app.payment2.ScreenController
import app.ui.listeners.TapListener
import app.util.RxUtils.addTo
import app.util.throttleClicks
import com.quamenix.uqpay.screens.cardlist.CardListActivity
import com.quamenix.uqpay.screens.onboarding.OnboardingActivity
import com.google.firebase.FirebaseApp
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.PhoneAuthOptions
import com.google.firebase.auth.PhoneAuthProvider
import com.dorritor.ja.catalogue.R
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.Observables
import io.reactivex.rxkotlin.subscribeBy
import java.util.concurrent.TimeUnit
import javax.inject.Inject

class SmsAuthFragment : Fragment(), ScreenHost, BackHandler {

    companion object {
        /**
         * Passed to PhoneAuthOptions.setTimeout with TimeUnit.SECONDS, so each verifyPhoneNumber
         * request waits up to 60 seconds.
         */
        private const val TIMEOUT_SEC_60L = 60L

        /** Read by the toolbar's tap listener (kind 7), which goes back. */
        const val DEFAULT_CODE = 0

        /**
         * Replaces the fragment in the activity's container with a WebPageFragment showing url
         * under title, and adds the transaction to the back stack so Back returns here; if the
         * activity is not a CountProvider, nothing happens.
         */
        fun showWebPage(fragment: SmsAuthFragment, url: String, title: String) {
            val requireActivity = fragment.requireActivity()
            if (requireActivity is CountProvider) {

                fragment.requireActivity().supportFragmentManager.beginTransaction().apply {
                    val fragment = WebPageFragment().apply {
                        // The capacity of 3 matches the three arguments put below;
                        // show_onboarding_start_button is always passed as false from this screen.
                        arguments = Bundle(3).also {
                            with(it) {
                                putString("url", url)
                                putString("title", title)
                                putBoolean("show_onboarding_start_button", false)
                            }
                        }
                    }

                    // The activity supplies the container view id, and replace removes whatever
                    // fragment currently occupies that container.
                    val containerViewId = requireActivity.getCount()

                    replace(containerViewId, fragment, null)
                    addToBackStack(null)
                    commit()
                }
            }
        }
    }

    /**
     * Holds every subscription made in onAttach and onCreate; it is disposed only in onDestroy, so
     * handlers outlive onDestroyView.
     */
    private val disposables = CompositeDisposable()

    /**
     * Must be assigned before onResume or before blockedEvent, resultEvent, errorEvent or
     * verifySuccessEvent fires, otherwise reading it throws UninitializedPropertyAccessException.
     */
    lateinit var paymentCallback: ScreenController

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // Built in onAttach, before onCreate and onCreateView, because both read viewModel and its
        // lateinit would throw if they ran first. It is the activity's, which WithdrawErrorDialog reports to.
        viewModel = ViewModelProvider(requireActivity(), viewModelFactory).get(SmsAuthViewModel::class.java)
        viewModel.run {
            //入力変更監視
            with(phoneNumber) {
                addOnPropertyChangedCallback(PhoneNumberWatcher(this, viewModel))
            }

            // Each authManager event reaches its handler once; the subscriptions go into
            // disposables, so they live as long as this fragment and end in onDestroy.
            with(authManager) {
                addTo(
                    sessionExpiredEvent.observeOn(AndroidSchedulers.mainThread()).subscribeBy(onNext = TimeZoneUtils(viewModel)),
                    disposables
                )

                addTo(
                    failureEvent.observeOn(AndroidSchedulers.mainThread()).subscribeBy(onNext = OnboardingFailureHandler(viewModel)),
                    disposables
                )

                addTo(
                    sendSmsFinishedEvent.observeOn(AndroidSchedulers.mainThread()).subscribeBy(onNext = OnboardingRetryHandler(viewModel)),
                    disposables
                )

                addTo(
                    errorEvent.observeOn(AndroidSchedulers.mainThread()).subscribeBy(onNext = ResetSendFlagOnError(viewModel)),
                    disposables
                )
            }

            with(viewModel) {
                // Runs during attach, before onViewCreated reads isBlocked to decide whether to
                // focus the code input.
                updateBlockedState()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        viewModel.apply {

            /**
             * SMS送信
             */
            addTo(sendSmsRequest.throttleClicks(resources).observeOn(AndroidSchedulers.mainThread())
                    .subscribe {
                        Logger2.log("PhoneAuthProvider : ${FirebaseApp.getInstance().options.projectId}")
                        val firebaseAuth = FirebaseAuth.getInstance()
                        // The value emitted by sendSmsRequest is the phone number to verify; the
                        // request is bound to the current activity and uses the 60-second timeout.
                        val builder = PhoneAuthOptions.newBuilder(firebaseAuth)
                            .setPhoneNumber(it)
                            .setTimeout(TIMEOUT_SEC_60L, TimeUnit.SECONDS)
                            .setActivity(requireActivity())
                        // A resend token left in the view model from an earlier request is
                        // attached so Firebase treats this as a resend; while resendToken is null,
                        // no token is set.
                        viewModel.resendToken?.let { token -> builder.setForceResendingToken(token) }
                        // Results arrive through viewModel.phoneAuthCallback, not in this lambda;
                        // this fragment only reacts to the events the view model emits afterwards.
                        PhoneAuthProvider.verifyPhoneNumber(
                            builder.setCallbacks(viewModel.phoneAuthCallback).build()
                        )
                    },
                disposables
            )

            addTo(
                blockedEvent.observeOn(AndroidSchedulers.mainThread())
                    .subscribeBy {
                        // Calls onToggle(false, true) on the host's screen listener, the opposite
                        // of onResume's (true, false); the call is skipped when screenListener is
                        // null.
                        paymentCallback.screenListener?.onToggle(false, true)
                        Toast.makeText(
                            requireContext(),
                            R.string.text_uqpay_send_sms_complete,
                            Toast.LENGTH_SHORT
                        ).show()
                    }, disposables
            )

            addTo(
                resultEvent.observeOn(AndroidSchedulers.mainThread()).subscribeBy {
                    // Each resultEvent is destructured into a pair: the throwable is reported to
                    // the host, and the first element selects the SmsAuthErrorDialog variant.
                    val (errorType, error) = it
                    paymentCallback.notifyError("API: PhoneAuthProvider.verifyPhoneNumber" + error.message, error)
                    SmsAuthErrorDialog.newInstance(errorType).show(childFragmentManager, "")
                },
                disposables
            )

            // This is the view model's errorEvent, separate from authManager.errorEvent subscribed
            // in onAttach; it only reports the sign-in failure to the host and shows no UI.
            addTo(
                errorEvent.observeOn(AndroidSchedulers.mainThread()).subscribeBy {
                    paymentCallback.notifyError("API: FirebaseAuth.signInWithCredential" + it.message, it)
                },
                disposables
            )

            addTo(
                loginEvent.observeOn(AndroidSchedulers.mainThread())
                    .subscribeBy {
                        WithdrawErrorDialog()
                            .show(childFragmentManager, "")
                    },
                disposables
            )

            /**
             * PINコード不一致
             */
            addTo(
                invalidCodeEvent.observeOn(AndroidSchedulers.mainThread()).subscribe {
                    Toast.makeText(
                        requireContext(),
                        R.string.text_uqpay_error_sms_authentication_code_disagreement,
                        Toast.LENGTH_SHORT
                    ).show()
                },
                disposables
            )

            /**
             * 認証回数超過
             */
            addTo(
                limitExceededEvent.observeOn(AndroidSchedulers.mainThread()).subscribe {
                    LimitExceededDialog().show(childFragmentManager, "")
                },
                disposables
            )

            addTo(
                sendFailedEvent.observeOn(AndroidSchedulers.mainThread()).subscribe {
                    // Clears the entered code before showing the generic error dialog, so the user
                    // starts the code again.
                    viewModel.smsCode.set("")
                    SmsAuthErrorDialog.newInstance(AuthErrorType.Others).show(childFragmentManager, "")
                },
                disposables
            )

            addTo(
                timeoutEvent.observeOn(AndroidSchedulers.mainThread()).subscribe {
                    TimeoutDialog()
                        .show(childFragmentManager, "")
                },
                disposables
            )

            /**
             * FAQ
             */
            addTo(
                openFaq.throttleClicks(resources).subscribeBy {
                    // throttleClicks(resources) drops rapid repeat taps, so only one web page is
                    // pushed per burst.
                    showWebPage(
                        this@SmsAuthFragment,
                        getString(R.string.lib_payment_sms_authentication_send_faq_web_url),
                        getString(R.string.text_uqpay_help_faq)
                    )
                },
                disposables
            )

            /**
             * SMS未受信
             */
            addTo(
                openAskSmsAuth.throttleClicks(resources).subscribeBy {
                    showWebPage(
                        this@SmsAuthFragment,
                        getString(R.string.lib_payment_sms_authentication_code_ask_web_url),
                        getString(R.string.text_uqpay_help_unsend_sms_title)
                    )
                },
                disposables
            )

            /**
             * 認証完了
             */
            addTo(
                verifySuccessEvent.throttleClicks(resources).subscribeBy {
                    // Under OnboardingActivity, the card list is opened and the onboarding
                    // activity finishes; otherwise the host's actionListener is closed first
                    // (skipped if null) and the card list starts without finishing this activity.
                    // throttleClicks means a burst of success events opens only one card list.
                    if (requireActivity() is OnboardingActivity) {
                        startActivity(Intent(requireActivity(), CardListActivity::class.java))
                        requireActivity().finish()
                    } else {
                        paymentCallback.actionListener?.onClose()
                        startActivity(Intent(requireActivity(), CardListActivity::class.java))
                    }
                },
                disposables
            )

            //認証完了イベントが流れたら
            addTo(
                Observables.zip(otpSentEvent, verifySuccessEvent).firstElement()
                    .observeOn(AndroidSchedulers.mainThread()).subscribe {
                        // zip pairs the first otpSentEvent with the first verifySuccessEvent, and
                        // firstElement takes only that pair, so this toast appears at most once
                        // and only after both events have fired.
                        Toast.makeText(
                            requireContext(),
                            R.string.text_uqpay_sms_authentication_complete,
                            Toast.LENGTH_SHORT
                        ).show()
                    },
                disposables
            )

            // Hides the soft keyboard each time sendSmsEvent fires.
            addTo(
                sendSmsEvent.observeOn(AndroidSchedulers.mainThread())
                    .subscribeBy { StringUtils.hideKeyboard(requireActivity()) },
                disposables
            )

            addTo(
                emptyPhoneNumberEvent.observeOn(AndroidSchedulers.mainThread()).subscribeBy {
                    Toast.makeText(
                        requireContext(),
                        R.string.text_uqpay_error_mobile_phone_number,
                        Toast.LENGTH_SHORT
                    ).show()
                },
                disposables
            )

            addTo(
                verifyEvent.observeOn(AndroidSchedulers.mainThread()).subscribeBy { },
                disposables
            )
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val layoutInflater = LayoutInflater.from(context)

        // Inflates with an inflater built from context, not the passed one; attachToRoot is false
        // because the fragment manager adds the returned root to container itself.
        DataBindingUtil.inflate<PaymentSmsBaseBinding>(
            layoutInflater,
            R.layout.lib_payment_fragment_sms_authentication,
            container,
            false
        ).apply {
            // binding is stored before onViewCreated reads binding.toolbar and binding.sendFragment.
            binding = this
            // Binding the view model lets the layout read it directly, while the watcher from
            // onAttach follows phoneNumber changes.
            setViewModel(viewModel)
            return this.root
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Disposing here rather than in onDestroyView keeps the handlers alive while the view is
        // rebuilt; a disposed CompositeDisposable immediately disposes anything added to it later.
        disposables.dispose()
    }

    override fun onResume() {
        super.onResume()

        // Runs on every resume and pairs with the onToggle(false, true) call in the blockedEvent
        // handler.
        paymentCallback.screenListener?.onToggle(true, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        (requireActivity() as AppCompatActivity).let {
            // The cast throws ClassCastException if the host is not an AppCompatActivity; the
            // toolbar becomes the action bar and shows an up arrow.
            it.setSupportActionBar(binding.toolbar)
            it.supportActionBar?.setDisplayHomeAsUpEnabled(true)
        }
        binding.toolbar.run {
            setNavigationOnClickListener(TapListener(this@SmsAuthFragment, 7))
        }

        // isBlocked may hold null, and null counts as not blocked, so the code input is focused
        // unless the value is exactly true.
        if (viewModel.isBlocked.get() != true) {
            with(binding.sendFragment.codeInput) {
                requestFocus()
                val activity: Activity = requireActivity()
                val currentFocus = activity.currentFocus
                // The keyboard is requested only when a focused view is attached to a window;
                // without a window token, showSoftInput could not be used.
                if (currentFocus != null && currentFocus.windowToken != null) {
                    val inputMethodManager =
                        activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                    // Force the soft input visible when it can't be shown directly
                    if (!inputMethodManager.showSoftInput(this, InputMethodManager.SHOW_IMPLICIT)) {
                        activity.window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE)
                    }
                }
            }
        }

        if (viewModel.authManager.isModelChanged) {
            // When authManager reports a model change, the dialog's action finishes the activity
            // if this fragment's child back stack is empty, and otherwise pops one child entry.
            ModelChangeDialog(
                {
                    if (childFragmentManager.backStackEntryCount == 0)
                        requireActivity().finish()
                    else
                        childFragmentManager.popBackStack()
                },
                false
            ).show(childFragmentManager, "")
        }
    }

    override fun onBackPressed(): Boolean {
        // Always returns false, leaving Back handling to the caller.
        return false
    }

    /**
     * Assigned in onAttach from the activity-scoped ViewModelProvider, so it is shared with other
     * fragments of the same activity and survives this fragment's recreation.
     */
    lateinit var viewModel: SmsAuthViewModel

    /**
     * ViewModel Factory
     */
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * Set in onCreateView and read in onViewCreated for the toolbar and code input; it is never
     * cleared when the view is destroyed.
     */
    lateinit var binding: PaymentSmsBaseBinding
}
