/*
 * Splits the bank registration into function objects whose input types match the previous step's
 * output, so they compose in this order: check the token, register it with the wallet SDK, check
 * that result, register the account, check that result, confirm the account to the backend as an
 * ActivationData, then map it to the new payment method id and report success. The check objects
 * return nothing and throw on failure. The request steps read the form's values from the one
 * BankAccountInputViewModel at the moment they run, so edits made before then are the ones sent.
 */
package app.bank.registration

import app.payment.ActivationData
import app.payment.CyvotecResultBase
import app.payment.RegisteredBankAccountInformation
import app.payment.error.ErrorCodes
import app.payment2.ApiClient
import com.quamenix.uqpay.exceptions.CspRegisterBankException
import io.reactivex.Single
import jp.cyvotec.sppay.sdk.dto.account.CSPAccountRegisterResultDto
import jp.cyvotec.sppay.sdk.dto.account.instant.CSPAccountInstantInputInformationQueryResultDto

/** The bank form's registration chain, step by step: each check throws so the later steps are skipped. */

/** The customer access token must be there before the wallet is asked for anything. */
internal object InitialResponseCheck : (String) -> Unit {
    override fun invoke(token: String) {
        // Only an empty token fails; any non-empty string passes.
        if (token.isEmpty()) throw IllegalStateException("No customer access token for the bank registration")
    }
}

/** Registers the customer access token with the wallet SDK. */
internal class AccountQueryRequest(private val viewModel: BankAccountInputViewModel) : (String) -> Single<CyvotecResultBase> {
    override fun invoke(token: String): Single<CyvotecResultBase> = viewModel.manager.cspHelper.getToken(token)
}

/** A refused token registration ends the chain with the SDK's error. */
internal object QueryResponseCheck : (CyvotecResultBase) -> Unit {
    override fun invoke(result: CyvotecResultBase) {
        if (result.isError) {
            // Null SDK messages become empty strings, and the status code goes into the detail
            // text.
            throw CspRegisterBankException(result.errorMessage ?: "", ErrorCodes(result.developmentMessage ?: ""),
                "API: CSPCustomerAccessTokenRegister, resultDto.statusCode: ${result.statusCode}")
        }
    }
}

/** Registers the bank account of the form with the wallet SDK. */
internal class AccountRegisterRequest(private val viewModel: BankAccountInputViewModel) : (CyvotecResultBase) -> Single<CSPAccountRegisterResultDto> {
    override fun invoke(result: CyvotecResultBase): Single<CSPAccountRegisterResultDto> = with(viewModel) {
        // Passes an empty first argument, the form's current field values, and an empty
        // input-information object when none was queried. bankPayDelegate must already be set, or
        // !! throws.
        manager.registerBankAccount("", accountNumber.get(), bankCode, branchCode.get(), depositType.get()?.codeCSP,
            getFullAccountHolderName(), inputInformation.get() ?: CSPAccountInstantInputInformationQueryResultDto(),
            bankPayDelegate!!)
    }
}

/** The SDK must name the registered account method. */
internal object RegisterResponseCheck : (CSPAccountRegisterResultDto) -> Unit {
    override fun invoke(result: CSPAccountRegisterResultDto) {
        if (result.accountMethod.isNullOrEmpty()) {
            throw CspRegisterBankException("No account method registered", ErrorCodes(result.developmentMessage ?: ""),
                ApiClient.describeApiError("CSPAccountBankPayRegister", result))
        }
    }
}

/** Confirms the registered account to the backend; form values win over the SDK's result. */
internal class RegisterConfirmRequest(private val viewModel: BankAccountInputViewModel) : (CSPAccountRegisterResultDto) -> Single<ActivationData> {
    override fun invoke(result: CSPAccountRegisterResultDto): Single<ActivationData> = with(viewModel) {
        // Each form value falls back to the SDK's value only when null or empty: an empty account
        // number field with result.accountNum "1234567" registers "1234567". The deposit type
        // falls back to SAVINGS, not to the SDK's value.
        val account = RegisteredBankAccountInformation(result.accountMethod,
            accountNumber.get().takeIf { !it.isNullOrEmpty() } ?: result.accountNum, bankCode,
            branchCode.get().takeIf { !it.isNullOrEmpty() } ?: result.branchCode,
            depositType.get()?.codeBFF.takeIf { !it.isNullOrEmpty() } ?: DepositType.SAVINGS.codeBFF,
            getFullAccountHolderName())
        val activation = ActivationData("BANK_ACCOUNT", result.accountMethod, null, account)
        // toSingleDefault emits this same activation once the backend call completes, so the next
        // step receives the object built here.
        manager.registerPaymentMethod(activation, true).toSingleDefault(activation)
    }
}

/** The registration's outcome: the id of the new payment method. */
internal class RegistrationResultMapper(private val viewModel: BankAccountInputViewModel) : (ActivationData) -> String {
    override fun invoke(activation: ActivationData): String {
        // Resets the branch-code validity flag before handing on the id. A null paymentMethodId
        // becomes an empty string.
        viewModel.isBranchCodeValid.set(false)
        return activation.paymentMethodId.orEmpty()
    }
}

/** A registered account hides the progress and ends the form with RESULT_OK (its errorEvent). */
internal class RegistrationSuccessHandler(private val viewModel: BankAccountInputViewModel) : (String) -> Unit {
    override fun invoke(paymentMethodId: String) {
        // Emits false on completionEvent, then AnalyticsEvent on errorEvent, in that order,
        // whatever the id is.
        viewModel.completionEvent.onNext(false)
        viewModel.errorEvent.onNext(app.events.AnalyticsEvent)
    }
}

/** Failed registrations are handled as the bank form handles them. */
internal typealias RegistrationErrorHandler = BankRegisterErrorHandler
