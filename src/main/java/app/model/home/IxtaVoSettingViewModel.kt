/*
 * Holds the analytics tracker and a PublishSubject that emits the chosen IxtaVoSettingOption to
 * whoever is subscribed at that moment.
 */
package app.model.home

import analytics.AnalyticsTracker2
import androidx.lifecycle.ViewModel
import javax.inject.Inject
import io.reactivex.subjects.PublishSubject

class IxtaVoSettingViewModel @Inject constructor(
    val analyticsManager: AnalyticsTracker2
) : ViewModel() {

    val optionSelections: PublishSubject<IxtaVoSettingOption> = PublishSubject.create()
}
