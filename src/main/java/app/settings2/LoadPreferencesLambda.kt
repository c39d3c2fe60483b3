/*
 * Ignores its SingletonHolder argument and returns whatever PendingQueue.hasItems() reports, as a
 * Boolean predicate.
 */
package app.settings2

import app.pending.PendingQueue
import app.settings.SingletonHolder

object LoadPreferencesLambda : (SingletonHolder) -> Boolean {

    override fun invoke(it: SingletonHolder): Boolean = PendingQueue.hasItems()

}
