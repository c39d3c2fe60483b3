/*
 * Copies a loaded config's maintenance text and URL into the two labels and sets each label's flag
 * only when its text is non-empty, so an empty URL leaves hasLabel2 false.
 */
package app.notifications

import app.remoteconfig.RemoteConfigBusinessModel

internal class SegmentLoadedHandler(private val viewModel: NotificationSettingsViewModel) :
    Function1<RemoteConfigBusinessModel, Unit> {
    override fun invoke(config: RemoteConfigBusinessModel) {
        val label1Text = config.maintenanceText
        viewModel.label1Text.set(label1Text)
        val label2Text = config.maintenanceUrl
        viewModel.label2Text.set(label2Text)
        viewModel.hasLabel1.set(label1Text.isNotEmpty())
        viewModel.hasLabel2.set(label2Text.isNotEmpty())
    }
}
