/*
 * A predicate that is true when a Pair's first element equals productCode, including when both are
 * null.
 */
package app.productsearch.viewmodel

import kotlin.jvm.internal.Lambda

class MatchFirstPredicate(private val productCode: String?) : Lambda<Boolean>(1), Function1<Any?, Boolean> {
    override fun invoke(pair: Any?): Boolean {
        return (pair as Pair<*, *>).first == productCode
    }
}
