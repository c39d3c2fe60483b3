/*
 * Logs a failed open ID request as a warning, including the throwable's text.
 */
package payment3

import timber.log.Timber

object DocomoOpenIdErrorLogger: Function1<Throwable, Unit> {

    override fun invoke(throwable: Throwable) {
        Timber.w("DocomoDataManager::ERROR :: requestOpenId :$throwable")
    }
}
