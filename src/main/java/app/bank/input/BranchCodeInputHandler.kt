/*
 * Stores the typed branch code, but under JpConfig an empty entry takes the stored country code if
 * that is non-empty; isBranchCodeChecked then becomes true in every case.
 */
package app.bank.input

import app.settings.JpConfig2 as JpConfig

/**
 * Handler to store the branch code value
 */
internal class BranchCodeInputHandler(private val useCase: BankInputViewModel) : (String) -> Unit {

    override fun invoke(branchCode: String) {
        useCase.run {
            this.branchCode.set(branchCode)
            if (branchCode.isEmpty() && featureFlagsConfiguration is JpConfig) {
                if (commonPreferences.countryCode.isNotEmpty()) {
                    this.branchCode.set(commonPreferences.countryCode)
                }
            }
            isBranchCodeChecked.set(true)
        }
    }
}
