package app.startup

import app.catalogue.ViewStateSource
import kr.a_2

/**
 * Startup work that also exposes view state through ViewStateSource.
 */
interface StartupUseCase : ViewStateSource {
    fun initialize(): a_2
}
