package app.bank.registration

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import app.account2.LinkageContract
import app.action2.ActionRunnable
import app.domain.DeviceIdStatus
import payment3.FunctionConsumer as TaggedFunction
import app.payment2.ErrorViewModel
import app.payment2.ScreenController
import app.onboarding.IndexedFunction as TaggedAction
import app.ui.InputValidator
import com.quamenix.uqpay.exceptions.CspRegisterBankException
import jp.cyvotec.sppay.sdk.api.account.bankpay.CSPAccountBankPayDelegate
import jp.cyvotec.sppay.sdk.dto.account.instant.CSPAccountInstantInputInformationQueryResultDto
import subjects.StateSubject
import payment2.PaymentAccountSetting
import payment2.PaymentMember
import payment3.BankCodeRequestAction
import payment3.PaymentDataManager
import app.events.AnalyticsEvent
import util.BooleanParser
import java.util.regex.Pattern
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import io.reactivex.rxkotlin.subscribeBy

class BankAccountInputViewModel @JvmOverloads constructor(
    @JvmField
    val accountDataManager: LinkageContract<PaymentMember, PaymentAccountSetting>,
    @JvmField
    val paymentCallback: ScreenController,
    @JvmField
    val manager: PaymentDataManager
) : ErrorViewModel(), InputValidator {

    /**
     * CSPAccountBankPayDelegate object
     */
    @JvmField
    var bankPayDelegate: CSPAccountBankPayDelegate? = null

    /**
     * ObservableField - last name
     */
    @JvmField
    val lastName: ObservableField<String?> = ObservableField("")

    /**
     * ObservableField - CSPAccountInstantInputInformationQueryResultDto object
     */
    @JvmField
    val inputInformation: ObservableField<CSPAccountInstantInputInformationQueryResultDto?> = ObservableField()

    /**
     * ObservableField - last name kana
     */
    @JvmField
    val lastNameKana: ObservableField<String?> = ObservableField("")

    /**
     * ObservableField - first name kana
     */
    @JvmField
    val firstNameKana: ObservableField<String?> = ObservableField("")

    /**
     * ObservableField - deposit type
     */
    @JvmField
    val depositType: ObservableField<DepositType> = ObservableField(DepositType.NONE)

    /**
     * Set while an account event may go on to the registration; the form clears it once a stored
     * result is reported, and the registration screen keeps the back key on the form while it is set.
     */
    @JvmField
    val isBranchCodeValid = BranchCodeFlag()

    /**
     * ObservableField - branch code
     */
    @JvmField
    val branchCode: ObservableField<String?> = ObservableField("")

    /**
     * ObservableField - account number
     */
    @JvmField
    val accountNumber: ObservableField<String?> = ObservableField("")

    /**
     * ObservableBoolean - to show progress
     */
    @JvmField
    val isProgressVisible : ObservableBoolean = ObservableBoolean(false)

    /**
     * ObservableBoolean - to enable name input
     */
    @JvmField
    val isNameEditable : ObservableBoolean = ObservableBoolean(false)

    /**
     * ObservableField - bank selection state
     */
    @JvmField
    val bankSelectionState : ObservableField<BankSelectionState> = ObservableField(BankSelectionState.NONE)

    /**
     * ObservableField - account status
     */
    @JvmField
    val accountStatus : ObservableField<AccountNumberError> = ObservableField(AccountNumberError.NONE)

    /**
     * StateSubject - register bank error
     */
    @JvmField
    val registerBankError = StateSubject<CspRegisterBankException>()

    /**
     * ObservableBoolean - is form valid
     */
    @JvmField
    val isFormValid : ObservableBoolean = ObservableBoolean(false)

    /** Set when a kana name field, once left, fails the katakana check; the form shows the error. */
    @JvmField
    val lastNameKanaError: ObservableBoolean = ObservableBoolean(false)

    @JvmField
    val firstNameKanaError: ObservableBoolean = ObservableBoolean(false)

    /** The branch code field's error, set when the field is left with too few digits. */
    @JvmField
    val branchCodeError: ObservableField<BranchCodeError> = ObservableField(BranchCodeError.NONE)

    /**
     * ObservableBoolean - branch code validity
     */
    @JvmField
    val branchCodeValidity : ObservableBoolean = ObservableBoolean(false)

    /**
     * StateSubject - deposit type selection
     */
    @JvmField
    val depositTypeSelection : StateSubject<DepositType> = StateSubject()

    /**
     * bank input screen navigation event
     */
    @JvmField
    val navigationEvent : StateSubject<AnalyticsEvent> = StateSubject()

    /**
     * bank account input completed event
     */
    @JvmField
    val completionEvent : StateSubject<Boolean> = StateSubject()

    @JvmField
    val errorEvent : StateSubject<AnalyticsEvent> = StateSubject()

    @JvmField
    val messageEvent : StateSubject<AnalyticsEvent> = StateSubject()

    /**
     * Bank selected event from the list
     */
    @JvmField
    val bankPickedEvent : StateSubject<DeviceIdStatus> = StateSubject()

    /**
     * Bank list is empty or not
     */
    @JvmField
    val isBankListEmpty : ObservableBoolean = ObservableBoolean(paymentCallback.maxRetries <= 0)

    /** The register button's names: its enabled state is the form's validity, its registering state the flag. */
    @JvmField
    val registerEnabled: ObservableBoolean = isFormValid

    @JvmField
    val registering: ObservableBoolean = isBranchCodeValid

    /** A tap on the register button, told on [navigationEvent] (the keyboard closes). */
    @JvmField
    val screenEvents: StateSubject<AnalyticsEvent> = navigationEvent

    /** What the register button asks for the pay status that starts the registration. */
    @JvmField
    val repository: LinkageContract<PaymentMember, PaymentAccountSetting> = accountDataManager

    /** The bank chosen on the selection screen, or null while none is. */
    @JvmField
    var selectedBank: String? = null

    /**
     * Bank code for selected bank
     */
    @JvmField
    var bankCode: String = ""

    /**
     * Bank name for selected bank
     */
    @JvmField
    var selectedBankName: String = ""

    /**
     * fetch bank account information
     */
    fun fetchAccountInformation() {
        // Chain order: query input information, fetch it again with true, get a token, then run
        // the bank code request for the current bankCode. Each doOnError only logs; the error
        // still reaches BankInputErrorHandler. Work runs on io, results come back on the main
        // thread, progress shows on subscribe and the subscription is added to disposables.
        BooleanParser.addTo(manager.queryInputInformation()
            .doOnError(TaggedFunction(AccessTokenErrorLogger, 22))
            .flatMap { manager.fetchInputInformation(true) }
            .doOnError(TaggedFunction(AccessTokenErrorLogger2, 23))
            .flatMap { token ->
                manager.cspHelper.getToken(token)
                    .flatMap(
                        TaggedAction(
                            BankCodeRequestAction(manager,bankCode),
                            12
                        )
                    )
            }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe(TaggedFunction({ showProgress() }, 24))
            .doFinally(ActionRunnable(this, 12))
            .subscribeBy(BankInputErrorHandler(this), InputInformationHandler(this)), disposables)
    }

    /**
     * Opens the form to the pay-status answer that the register button asks for; that answer
     * starts the registration (see BankInputFormFragment).
     */
    fun registerBankAccount() = isBranchCodeValid.set(true)

    /**
     * return the full account holder name
     *
     * @return the full name
     */
    fun getFullAccountHolderName() : String {
        val lastNameKana = lastNameKana.get() ?: ""
        val firstNameKana = firstNameKana.get() ?: ""

        // The kana names are joined by an ideographic space (U+3000), not an ASCII space. Empty or
        // null parts become "", so two blank fields give just the separator.
        return lastNameKana + "\u3000" + firstNameKana
    }

    /**
     * verify if account number is valid
     *
     */
    fun isAccountNumberValid(info : CSPAccountInstantInputInformationQueryResultDto) : Boolean {
        // When the account number is not required, any value passes, including empty.
        if (!info.accountNumFlag) {
            return true
        }

        val accountNumber = accountNumber.get() ?: ""

        // Exactly 7 characters that also pass isValid. For example, "1234567" passes and "123456"
        // fails.
        return isValid(accountNumber) && accountNumber.length == 7
    }

    /**
     * Same rule as the account number, keyed on branchCodeFlag. A required branch code must be
     * exactly 3 characters.
     */
    fun isBranchCodeValid(info : CSPAccountInstantInputInformationQueryResultDto) : Boolean {
        if (!info.branchCodeFlag) {
            return true
        }

        val branchCode = branchCode.get() ?: ""

        return isValid(branchCode) && branchCode.length == 3
    }

    // update form validity to update the button state according to validity
    fun updateFormValidity() {
        // Reset first so every early return below leaves the button disabled.
        isFormValid.set(false)

        // Until input information has arrived, the form can never be valid.
        val inputInformation = this.inputInformation.get() ?: return

        // If no field is flagged as required, the form stays invalid rather than trivially valid.
        var isValid = inputInformation.accountNameFlag || inputInformation.depositTypeFlag ||
                inputInformation.branchCodeFlag || inputInformation.accountNumFlag

        if (!isValid) return

        // verify the name validity
        val lastNameKana = lastNameKana.get()
        // Both names must be non-empty even when accountNameFlag is false. Only the katakana check
        // depends on the flag.
        isValid = isKatakanaNameValid(inputInformation, lastNameKana)

        if (!isValid) return

        val firstNameKana = firstNameKana.get()
        isValid = isKatakanaNameValid(inputInformation, firstNameKana)

        if (!isValid) return

        val depositType = this.depositType.get()
        if (inputInformation.depositTypeFlag)  {
            // This is a range check on enum order. Any constant declared between SAVINGS and
            // CHECKING is accepted, and NONE must fall outside that range.
            isValid = depositType != null && depositType <= DepositType.CHECKING && depositType >= DepositType.SAVINGS
        }

        if (!isValid) return

        isValid = isBranchCodeValid(inputInformation)

        if (!isValid) return

        isValid  = isAccountNumberValid(inputInformation)

        // Only the account number check can still fail here, so it decides the final state.
        isFormValid.set(isValid)
    }

    override fun onCleared() {
        super.onCleared()

        // Drops the delegate reference when the view model is cleared.
        bankPayDelegate = null
    }

    /**
     * Input Error handler class
     */
    private class BankInputErrorHandler(private val viewModel: BankAccountInputViewModel): (Throwable) -> Unit {

        override fun invoke(throwable: Throwable) {
            app.bank.registration.BankInputErrorHandler(viewModel)(throwable)
        }
    }

    /**
     * Fetch Input Information handler class
     */
    private class InputInformationHandler(private val viewModel: BankAccountInputViewModel): (CSPAccountInstantInputInformationQueryResultDto) -> Unit {

        override fun invoke(information: CSPAccountInstantInputInformationQueryResultDto) {
            // Stores the result before revalidating, because updateFormValidity reads
            // inputInformation.
            viewModel.inputInformation.set(information)
            viewModel.updateFormValidity()
        }
    }

    companion object {

        /**
         * Emptiness is checked before the flag, so an empty name fails whether or not the name is
         * required.
         */
        @JvmStatic
        fun isKatakanaNameValid(inputInformation : CSPAccountInstantInputInformationQueryResultDto, name : String?) : Boolean {

            if (name.isNullOrEmpty()) {
                return false
            }

            if (!inputInformation.accountNameFlag) {
                return true
            }

            // Accepts only characters in the Katakana block (U+30A0 to U+30FF), which includes the
            // middle dot and the prolonged sound mark. Hiragana, half-width katakana and spaces
            // fail.
            val pattern = Pattern.compile("^[\\u30A0-\\u30FF]+$")

            return pattern.matcher(name).matches()
        }
    }
}

/** A flag that the bank form and its activity share: read with get() or [value], changed with set(). */
class BranchCodeFlag : ObservableBoolean(false) {
    val value: Boolean get() = get()
}
