package app.catalogue

import or.a0_2

/**
 * A view-facing source of loading flags and result states that must be disposed.
 */
interface ViewStateSource<out T, out S> {

    fun loadingStates(): a0_2<out S>

    fun states(): a0_2<out T>

    fun dispose()
}
