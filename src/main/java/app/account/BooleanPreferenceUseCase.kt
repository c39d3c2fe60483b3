package app.account

import app.catalogue.ViewStateSource
import dr.r_2

/**
 * Reads and writes one boolean preference for a toggle screen.
 */
interface BooleanPreferenceUseCase : ViewStateSource {
    fun observeEnabled(): r_2<Boolean>
    fun setEnabled(enabled: Boolean)
}
