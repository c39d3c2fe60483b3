/*
 * Logs each throwable and its message through Timber at error level.
 */
package app.storeselection

import timber.log.Timber

object ErrorLogger : Function1<Throwable, Unit> {
    override fun invoke(p1: Throwable) {
        Timber.e("error: ${p1.message}", p1)
    }
}
