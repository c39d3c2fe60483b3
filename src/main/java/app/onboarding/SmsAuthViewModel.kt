/*
 * Holds the state of an SMS sign-in screen. Observable fields back the phone and code inputs,
 * StateSubjects carry one-off events to the screen, and PaymentDataManager handles sign-in and
 * stores the attempt budget locally. requestSmsCode normalises the number and emits it on
 * sendSmsRequest, and onCodeSent spends one attempt and refreshes the blocked state, which in turn
 * drives phone validity. verifySmsCode is gated by canVerify: it clears the flag before signing
 * in, and ResetSendFlagOnError sets it again on failure.
 */
package app.onboarding

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import app.account2.LinkageContract
import app.payment2.ErrorViewModel
import app.payment2.ScreenController
import app.ui.InputValidator
import app.events.AnalyticsEvent
import payment2.PaymentAccountSetting
import payment2.PaymentMember
import payment3.PaymentDataManager
import subjects.StateSubject
import io.reactivex.subjects.PublishSubject
import java.util.Calendar
import java.util.Date
import java.util.regex.Pattern

class SmsAuthViewModel(
        val accountDataManager: LinkageContract<PaymentMember, PaymentAccountSetting>,
        paymentCallback: ScreenController,
        val manager: PaymentDataManager
) : ErrorViewModel(), InputValidator {

    val sendSmsRequest = StateSubject<String>()
    val smsCode = ObservableField("")
    val phoneNumber = ObservableField("")
    val isProcessing = ObservableBoolean(false)
    val isPhoneNumberValid = ObservableBoolean(false)
    val remainingCount = ObservableField(0)
    val verificationId = ObservableField("")

    val isBlocked = ObservableBoolean(false)

    val sendSmsEvent = StateSubject<AnalyticsEvent>()
    val emptyPhoneNumberEvent = StateSubject<AnalyticsEvent>()
    val verifyEvent = StateSubject<AnalyticsEvent>()

    /**
     * Gate against overlapping verifications. It is cleared when a sign-in starts and set again on
     * empty input or by the error callback.
     */
    var canVerify = true

    init {
        PublishSubject.create<Any>()
    }

    var maxAttempts = 3

    var resendToken: com.google.firebase.auth.PhoneAuthProvider.ForceResendingToken? = null

    val verifySuccessEvent = StateSubject<AnalyticsEvent>()
    val resendEvent = StateSubject<AnalyticsEvent>()
    @JvmField val timeoutEvent = StateSubject<AnalyticsEvent>()
    val blockedEvent = StateSubject<AnalyticsEvent>()

    val resultEvent = StateSubject<Pair<AuthErrorType, Exception>>()
    val loginEvent = StateSubject<AnalyticsEvent>()
    val errorEvent = StateSubject<Exception>()

    val otpSentEvent = StateSubject<AnalyticsEvent>()
    val invalidCodeEvent = StateSubject<AnalyticsEvent>()
    /** A tap on the help link of the SMS form. */
    @JvmField
    val helpEvents = StateSubject<AnalyticsEvent>()
    val sendSuccessEvent = StateSubject<AnalyticsEvent>()
    val limitExceededEvent = StateSubject<AnalyticsEvent>()
    val sendFailedEvent = StateSubject<AnalyticsEvent>()

    /** Taps on the screen's FAQ link (the number form's help link) and on its "no SMS arrived" link (the code form's second cell); each opens its help page. */
    val openFaq: StateSubject<AnalyticsEvent> get() = helpEvents
    val openAskSmsAuth: StateSubject<AnalyticsEvent> get() = resendEvent

    val phoneAuthCallback = PhoneAuthCallback(this)

    /** The SMS sign-in whose outcomes the screen watches. */
    val authManager: payment3.PhoneAuthManager get() = manager.authManager

    /** The view model's own bag, cleared with it. */
    val compositeDisposable: io.reactivex.disposables.CompositeDisposable get() = disposables

    /**
     * Signs in only when both the code and the verification id are non-empty; otherwise the gate
     * reopens at once and invalidCodeEvent fires. A second call while a sign-in is pending returns
     * without effect.
     */
    fun verifySmsCode() {
        if (!canVerify) return

        val smsCode = smsCode.get()
        val verificationId = verificationId.get()

        canVerify = false

        when {
            !smsCode.isNullOrEmpty() && !verificationId.isNullOrEmpty() -> {
                manager.signInWithSmsCode(verificationId, smsCode)
            }
            else -> {
                canVerify = true
                invalidCodeEvent.onNext(AnalyticsEvent.INSTANCE)
            }
        }
    }

    /**
     * sendSmsEvent fires on every call, before the input is checked, so empty submissions are
     * counted too.
     */
    fun requestSmsCode() {
        sendSmsEvent.onNext(AnalyticsEvent.INSTANCE)

        // Blank input emits emptyPhoneNumberEvent. A number without a leading "+" gets "+81"
        // prepended, e.g. "09012345678" becomes "+819012345678"; a leading zero is dropped.
        phoneNumber.get()
                ?.let { it.trim() }
                ?.takeUnless { it.isEmpty() }
                ?.let { if (it.startsWith("+")) it else "+81${it.removePrefix("0")}" }?.let {
                    sendSmsRequest.onNext(it)
                } ?: run {
            emptyPhoneNumberEvent.onNext(AnalyticsEvent.INSTANCE)
        }
    }

    /**
     * Stores the token and spends one attempt, never going below 0. For example, a remaining count
     * of 1 becomes 0 and blockAuthDate is set to now, so updateBlockedState then reports blocked
     * for the rest of that day.
     */
    fun onCodeSent(token: com.google.firebase.auth.PhoneAuthProvider.ForceResendingToken) {
        resendToken = token

        with(manager.local) {
            var count = remainingAuthCount - 1
            if (count < 0) {
                count = 0
            }
            remainingAuthCount = count

            // remember when the last remaining attempt was used up
            val authTimestamp = System.currentTimeMillis()
            if (remainingAuthCount <= 0) {
                blockAuthDate = authTimestamp
            }
        }

        updateBlockedState()
    }

    /**
     * Accepts only the raw 11-digit form 070, 080 or 090 followed by eight digits, e.g.
     * "09012345678"; a "+81" number or one with spaces fails. Even a matching number counts as
     * invalid while blocked.
     */
    fun updatePhoneValidity() {
        val currentVal = phoneNumber.get() ?: ""
        val pattern = Pattern.compile("^0[789]0\\d{8}$")
        val isValidPhone = pattern.matcher(currentVal).matches()

        isPhoneNumberValid.set(isValidPhone && !isBlocked.get())
    }

    /**
     * Reads the attempt count from local storage. Above 0 is OK; at 0 it compares the calendar day
     * of blockAuthDate with today.
     */
    fun updateBlockedState() {
        val currentTime = Calendar.getInstance()

        manager.local.run {
            val state = when (remainingAuthCount > 0) {
                true -> PurposeScreen.OK
                false -> {
                    val authenticationDate = Calendar.getInstance().apply {
                        time = Date(blockAuthDate)
                    }
                    // stays blocked for the rest of the day the attempts were used up
                    when (currentTime[Calendar.YEAR] == authenticationDate[Calendar.YEAR] &&
                            currentTime[Calendar.DAY_OF_YEAR] == authenticationDate[Calendar.DAY_OF_YEAR]) {
                        true -> PurposeScreen.BLOCKED
                        false -> {
                            // A block from an earlier day expires here: the budget is refilled to
                            // 5 and the screen unblocked. For example, attempts used up at 23:50
                            // are available again after midnight.
                            remainingAuthCount = 5 //Reset key to 5
                            PurposeScreen.OK
                        }
                    }
                }
            }

            // isBlocked is set before updatePhoneValidity in both branches, because validity reads
            // it.
            when (state) {
                PurposeScreen.OK -> {
                    isBlocked.set(false)
                    updatePhoneValidity()
                }
                PurposeScreen.BLOCKED -> {
                    isBlocked.set(true)
                    updatePhoneValidity()
                }
            }
        }


    }

}
