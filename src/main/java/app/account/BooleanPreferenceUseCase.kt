/*
 * Contract for reading the enabled flag as a Single, which emits at most once, and for setting the
 * flag.
 */
package app.account

import app.catalogue.ViewStateSource
import io.reactivex.Single

interface BooleanPreferenceUseCase : ViewStateSource {
    fun observeEnabled(): Single<Boolean>
    fun setEnabled(enabled: Boolean)
}
