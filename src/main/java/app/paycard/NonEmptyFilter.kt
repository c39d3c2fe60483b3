/*
 * Passes a triple only when its middle char sequence is non-empty; the other elements are ignored.
 */
package app.paycard

import kotlin.jvm.internal.Lambda

object NonEmptyFilter : Lambda<Boolean>(1), (Triple<*, CharSequence, *>) -> Boolean {
    override fun invoke(it: Triple<*, CharSequence, *>): Boolean {
        return it.second.isNotEmpty()
    }
}
