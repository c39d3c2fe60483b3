/*
 * True for any value up to and including 40, so 41 fails.
 */
package app.paycard

import kotlin.jvm.internal.Lambda

object LimitCheckPredicate : Lambda<Boolean>(1), (Long) -> Boolean {
    override fun invoke(it: Long): Boolean {
        return it <= 40L
    }
}
