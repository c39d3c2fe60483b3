/*
 * Maps any value, null included, to the shared SingletonHolder instance.
 */
package app.model.size

import app.settings.SingletonHolder

object UnitMapper : Function1<Any?, SingletonHolder> {
    override fun invoke(p1: Any?): SingletonHolder = SingletonHolder.instance
}
