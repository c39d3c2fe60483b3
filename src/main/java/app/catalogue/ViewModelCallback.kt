/*
 * Stores each received remote-config business model on the given view model, so the latest
 * delivered config replaces any earlier one.
 */
package app.catalogue

import com.dorritor.ja.catalogue.screen.common.FlutterSingleContainerViewModel
import com.dorritor.ja.catalogue.screen.common.businessmodel.FlutterRemoteConfigBusinessModel

internal class ViewModelCallback(private val viewModel: FlutterSingleContainerViewModel) : Function1<FlutterRemoteConfigBusinessModel, Unit> {
    override fun invoke(businessModel: FlutterRemoteConfigBusinessModel) {
        viewModel.remoteConfig = businessModel
    }
}
