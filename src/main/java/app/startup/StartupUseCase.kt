/*
 * A ViewStateSource that also exposes a Completable running the startup work.
 */
package app.startup

import app.catalogue.ViewStateSource
import io.reactivex.Completable

interface StartupUseCase : ViewStateSource {
    fun initialize(): Completable
}
