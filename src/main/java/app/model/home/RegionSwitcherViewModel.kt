package app.model.home

import androidx.lifecycle.ViewModel
import app.action.RegionStore
import app.settings.CountryCode
import javax.inject.Inject
import io.reactivex.subjects.PublishSubject

class RegionSwitcherViewModel @Inject constructor(private val regionPreferences: RegionStore) :
    ViewModel() {

    /**
     * Emits the settings entry the user picks; subscribers decide where to navigate.
     */
    val menuSelections: PublishSubject<SettingsMenuItem> = PublishSubject.create()

    /** The country chosen now; the settings menu shows it on the country switcher row. */
    val region: CountryCode
        get() = regionPreferences.getRegion()
}
