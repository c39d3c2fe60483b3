package app.model.home

import `as`.b_2
import androidx.lifecycle.ViewModel
import app.action.RegionStore
import app.settings.CountryCode
import javax.inject.Inject

class RegionSwitcherViewModel @Inject constructor(private val regionPreferences: RegionStore) :
    ViewModel() {

    /**
     * Emits the settings entry the user picks; subscribers decide where to navigate.
     */
    val menuSelections: b_2<SettingsMenuItem> = b_2()

    /** The country chosen now; the settings menu shows it on the country switcher row. */
    val region: CountryCode
        get() = regionPreferences.getRegion()
}
