package app.catalogue

import or.a0_2

/**
 * A view-facing source of loading flags and result states that must be disposed.
 */
interface ViewStateSource {

    fun loadingStates(): a0_2<out Boolean>

    fun states(): a0_2<out ErrorInfo>

    fun dispose()
}
