package app.model.home

import `as`.b_2
import analytics.AnalyticsTracker2
import androidx.lifecycle.ViewModel
import javax.inject.Inject

class VideoAutoPlaySettingViewModel @Inject constructor(
    val analyticsManager: AnalyticsTracker2
) : ViewModel() {

    /**
     * Emits the chosen playback option for observers to persist.
     */
    val optionSelections: b_2<VideoAutoPlayOption> = b_2()
}
