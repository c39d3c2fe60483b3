/*
 * Records a registration's registered bank account code as the selected bank name, or an empty
 * string when it is absent. It then returns the manager's fetchRegistration Single of three
 * response objects.
 */
package app.bank.registration

import app.payment.Registration
import io.reactivex.Single
import logging.Logger2

class RegistrationCodeHandler(private val inputViewModel: BankAccountInputViewModel) : (Registration) -> Single<Triple<BanksGeneralResponseDto, AvailableRemittanceContractDto, PermittedServiceContractDto>> {
    override fun invoke(h0: Registration): Single<Triple<BanksGeneralResponseDto, AvailableRemittanceContractDto, PermittedServiceContractDto>> {
        Logger2.debug("Registration code = ${h0.result?.registeredBankAccountCode}")
        inputViewModel.selectedBankName = h0.result?.registeredBankAccountCode ?: ""
        return inputViewModel.manager.fetchRegistration()
    }
}
