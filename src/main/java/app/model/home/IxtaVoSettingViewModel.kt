package app.model.home

import `as`.b_2
import analytics.AnalyticsTracker2
import androidx.lifecycle.ViewModel
import javax.inject.Inject

class IxtaVoSettingViewModel @Inject constructor(
    val analyticsManager: AnalyticsTracker2
) : ViewModel() {

    /**
     * Emits the option the user taps so observers can persist the chosen setting.
     */
    val optionSelections: b_2<IxtaVoSettingOption> = b_2()
}
