package app.forms

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import app.account2.LinkageContract as AccountManager
import payment2.PaymentAccountSetting as AccountAction
import payment2.PaymentMember as AccountState
import app.domain.DeviceIdStatus
import app.events.AnalyticsEvent
import app.payment2.ErrorViewModel
import app.payment2.ScreenController as PaymentCallback
import app.ui.InputValidator
import com.quamenix.uqpay.exceptions.CspRegisterCardException
import java.util.regex.Pattern
import payment3.PaymentDataManager
import io.reactivex.subjects.PublishSubject

/**
 * Form state for registering a card. The ObservableFields are bound to the inputs, and each PublishSubject
 * field carries one kind of event out to the fragment.
 */
class RegisterCardViewModel(
    val accountDataManager: AccountManager<AccountState, AccountAction>,
    val paymentCallback: PaymentCallback,
    val manager: PaymentDataManager
) : ErrorViewModel(), InputValidator {
    val cardNumber = ObservableField<String>("")
    val cardBrandImageRes = ObservableField<Int>(0)
    val maxCardNumberLength = ObservableField<Int>(CardBrand.MAX_LENGTH)
    val expiryDate = ObservableField<String>("")
    val securityCode = ObservableField<String>("")
    val cardholderName = ObservableField<String>("")

    /**
     * These hold the last formatted text written back to the field. The format actions compare
     * them with the new raw text to tell typing from deleting.
     */
    var formattedCardNumber = ""
    var formattedExpiryDate = ""
    val cardNumberInvalid = ObservableBoolean(false)
    val expiryInvalid = ObservableBoolean(false)
    val securityCodeInvalid = ObservableBoolean(false)
    val cardholderNameInvalid = ObservableBoolean(false)

    val cardNumberFocusEvent = PublishSubject.create<AnalyticsEvent>()
    val expiryFocusEvent = PublishSubject.create<AnalyticsEvent>()

    val cardNumberSelectionEvent = PublishSubject.create<Pair<String, Int>>()
    val expirySelectionEvent = PublishSubject.create<Pair<String, Int>>()

    val cardNumberCompleteEvent = PublishSubject.create<AnalyticsEvent>()
    val expiryCompleteEvent = PublishSubject.create<AnalyticsEvent>()
    val cardCompleteEvent = PublishSubject.create<AnalyticsEvent>()

    val registrationResultEvent = PublishSubject.create<DeviceIdStatus>()
    val registerEnabled = ObservableBoolean(false)

    val loading = ObservableBoolean(false)

    /** Set while the form keeps the back key to itself; the registration screen then stays open. */
    val backKeyInput: kotlinx.coroutines.flow.MutableStateFlow<Boolean> = kotlinx.coroutines.flow.MutableStateFlow(false)

    val finishEvent = PublishSubject.create<AnalyticsEvent>()
    val retryEvent = PublishSubject.create<AnalyticsEvent>()
    val registrationCodeEvent = PublishSubject.create<String>()


    val loadingEvent = PublishSubject.create<Boolean>()
    val navigateEvent = PublishSubject.create<AnalyticsEvent>()
    val successEvent = PublishSubject.create<AnalyticsEvent>()
    val backEvent = PublishSubject.create<AnalyticsEvent>()
    val closeEvent = PublishSubject.create<AnalyticsEvent>()

    val errorEvent = PublishSubject.create<CspRegisterCardException>()

    var registrationCode = ""

    /** The wallet's data manager, under the name the registration steps read. */
    val registrationManager: PaymentDataManager get() = manager

    /** What the register button asks for the pay status that starts the registration. */
    @JvmField
    val accountManager: AccountManager<AccountState, AccountAction> = accountDataManager

    /** The register button's submitting state: the form's loading. */
    @JvmField
    val submitting: ObservableBoolean = loading

    override val disposables: io.reactivex.disposables.CompositeDisposable = io.reactivex.disposables.CompositeDisposable()

    override fun isValid(input: String?): Boolean {
        return InputValidator.InputChecks.isDigitsOnly(input)
    }

    /**
     * Requires exactly "MM/YY", for example "07/28". Empty or null input fails the pattern.
     */
    fun isExpiryValid(): Boolean {
        val input = expiryDate.get() ?: ""
        val pattern = Pattern.compile("^\\d{2}/\\d{2}$")
        return pattern.matcher(input).matches() && InputValidator.InputChecks.isValidMonth(input)
    }

    /**
     * The length must equal the brand's exact numberLength. An unknown brand is never valid,
     * whatever its length.
     */
    fun isCardNumberValid(): Boolean {
        val input = cardNumber.get() ?: ""
        val type = CardBrand.of(input)
        return type != CardBrand.UNKNOWN && input.length == type.numberLength
    }

    fun isSecurityCodeValid(): Boolean {
        val input = securityCode.get() ?: ""
        // Accepts 3 or 4 digits only. An empty string fails the length check.
        return InputValidator.InputChecks.isDigitsOnly(input) && (input.length in 3..4)
    }

    /**
     * Register is enabled only when all four fields pass. The name only has to be non-empty.
     */
    fun updateRegisterEnabled() {
        registerEnabled.set(
            isCardNumberValid()
                    && isExpiryValid()
                    && isSecurityCodeValid()
                    && !(cardholderName.get() ?: "").isEmpty()
        )
    }

    companion object {
        /**
         * realtime auto format of credit card expiry date
         * always use '/' to separate month and year
         * auto insert '/' when length is above 2
         * remove all '/' to re-calculate if input
         */
        @JvmStatic
        fun formatExpiryInput(input: String): String {
            // remove all existing delimiters to re-calculate whether an input delimiter is required
            val pattern = Pattern.compile("/")
            val matcher = pattern.matcher(input)
            var result = matcher.replaceAll("")
            // insert delimiter if length is above 2
            val sb = StringBuilder(result)
            if (sb.length > 2) {
                sb.insert(2, "/")
            }
            result = sb.toString()
            return result
        }
    }
}
