/*
 * On any error state, clears isBranchCodeChecked unless the feature configuration is JpConfig and
 * a non-empty country code is stored; the error itself is never inspected.
 */
package app.bank.input

import app.catalogue.ErrorState
import app.settings.JpConfig2 as JpConfig

internal class BankInputValidationHandler(private val useCase: BankInputViewModel)
    : (ErrorState) -> Unit {

    override fun invoke(error: ErrorState) {
        useCase.run {
            if (featureFlagsConfiguration !is JpConfig
                || commonPreferences.countryCode.isEmpty()
            ) {
                isBranchCodeChecked.set(false)
            }
        }
    }
}
