/*
 * For each emitted VideoSetting, marks every VideoAutoPlayOption as selected only if its setting
 * equals the emitted one. It then passes a PaymentListCell for each option to the section's o.
 */
package app.settings2

import payment.PaymentListCell
import app.model.home.VideoAutoPlayOption
import app.model.home.VideoAutoPlaySettingViewModel
import com.quamenix.data.preferences.entity.VideoSetting

class VideoSettingSelectLambda(private val adapter: com.xwray.groupie.Section, private val viewModel: VideoAutoPlaySettingViewModel) :
    (VideoSetting) -> Unit {

    override fun invoke(setting: VideoSetting) {
        VideoAutoPlayOption.values().forEach {
            it.selected = it.setting == setting
            adapter.o(PaymentListCell(viewModel, it))
        }
    }
}
