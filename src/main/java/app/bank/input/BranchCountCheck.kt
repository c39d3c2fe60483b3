/*
 * Passes a model only when forceUpdateAppVersionCode exceeds branchCountLimit: with limit 5, 6
 * passes but 5 fails.
 */
package app.bank.input

import app.remoteconfig.RemoteConfigBusinessModel

class BranchCountCheck(private val useCase: BankInputUseCaseImpl)
    : (RemoteConfigBusinessModel) -> Boolean {
    override fun invoke(bank: RemoteConfigBusinessModel): Boolean {
        return useCase.branchCountLimit < bank.forceUpdateAppVersionCode
    }
}
