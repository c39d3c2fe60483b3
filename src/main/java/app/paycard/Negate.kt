/*
 * Flips a boolean, for places that expect a (Boolean) -> Boolean function.
 */
package app.paycard

import kotlin.jvm.internal.Lambda

object Negate : Lambda<Boolean>(1), (Boolean) -> Boolean {
    override fun invoke(it: Boolean): Boolean {
        return !it
    }
}
