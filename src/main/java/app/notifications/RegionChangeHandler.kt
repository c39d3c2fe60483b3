/*
 * Copies changed region text into queryText and enables submit; empty text is replaced by the
 * stored country code when the flags are a JpConfig and a code exists.
 */
package app.notifications

import app.settings.JpConfig2 as JpConfig

internal class RegionChangeHandler(private val viewModel: NotificationSettingsViewModel) :
    Function1<String, Unit> {
    override fun invoke(changedText: String) {
        viewModel.queryText.set(changedText)
        if (changedText.isEmpty() &&
            viewModel.featureFlagsConfiguration is JpConfig && viewModel.commonPreferences.countryCode.isNotEmpty()
        ) {
            viewModel.queryText.set(viewModel.commonPreferences.countryCode)
        }
        viewModel.submitEnabled.set(true)
    }
}
