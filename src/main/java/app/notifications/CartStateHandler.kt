/*
 * On any error state, turns the view model's submit off unless the feature flags are a JpConfig
 * and a country code is stored.
 */
package app.notifications

import app.catalogue.ErrorState
import app.settings.JpConfig2 as JpConfig

internal class CartStateHandler(private val viewModel: NotificationSettingsViewModel) : Function1<ErrorState, Unit> {
    override fun invoke(errorState: ErrorState) {
        if (viewModel.featureFlagsConfiguration !is JpConfig || viewModel.commonPreferences.countryCode.isEmpty()) {
            viewModel.submitEnabled.set(false)
        }
    }
}
