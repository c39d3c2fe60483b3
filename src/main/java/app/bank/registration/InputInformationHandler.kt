/*
 * Stores a received input-information query result in the input view model's observable field,
 * where data-bound views can read it.
 */
package app.bank.registration

import jp.cyvotec.sppay.sdk.dto.account.instant.CSPAccountInstantInputInformationQueryResultDto

class InputInformationHandler(private val inputViewModel: BankAccountInputViewModel) : (CSPAccountInstantInputInformationQueryResultDto) -> Unit {
    override fun invoke(info: CSPAccountInstantInputInformationQueryResultDto) {
        inputViewModel.inputInformation.set(info)
    }
}
