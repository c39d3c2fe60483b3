/*
 * Publishes a FlexibleUpdateModel to updateInfoState only when both booleans in the pair are true.
 * Any other combination emits nothing.
 */
package home

import app.cms.model.FlexibleUpdateModel
import app.consent2.AppUpdateInfo
import com.dorritor.ja.catalogue.screen.home.FlexibleUpdateViewModel

class FlexibleUpdateStateHandler(val viewModel: FlexibleUpdateViewModel, val updateSource: AppUpdateInfo) : Function1<Pair<Boolean, Boolean>, Unit> {
    override fun invoke(pair: Pair<Boolean, Boolean>) {
        val (isUpdating, isGreen) = pair
        if (isUpdating && isGreen) {
            viewModel.updateInfoState.onNext(FlexibleUpdateModel(viewModel.appUpdateManager, updateSource))
        }
    }
}
