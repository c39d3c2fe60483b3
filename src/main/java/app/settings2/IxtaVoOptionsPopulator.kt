/*
 * For the given stored chat setting, marks the option whose setting equals it as selected and adds
 * a PaymentListCell for every option to the section.
 */
package app.settings2

import app.model.home.IxtaVoSettingOption
import app.model.home.IxtaVoSettingViewModel
import payment.PaymentListCell
import com.quamenix.data.preferences.entity.IxtaVoSetting
import com.xwray.groupie.Section

class IxtaVoOptionsPopulator(private val section: Section, private val viewModel: IxtaVoSettingViewModel) : (IxtaVoSetting) -> Unit {
    override fun invoke(setting: IxtaVoSetting) {
        for (option in IxtaVoSettingOption.values()) {
            // selected is kept on the enum constants themselves, so every user of
            // IxtaVoSettingOption sees this state.
            option.selected = option.setting == setting
            section.add(PaymentListCell(viewModel, option))
        }
    }
}
