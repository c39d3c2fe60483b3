/*
 * Applies the same test as MatchFirstPredicate: true when the pair's key equals productCode, so
 * two nulls also match.
 */
package app.productsearch.viewmodel

import kotlin.jvm.internal.Lambda

class MatchKeyPredicate(private val productCode: String?) : Lambda<Boolean>(1), Function1<Any?, Boolean> {
    override fun invoke(keyItemPair: Any?): Boolean {
        val item = keyItemPair as Pair<*, *>
        return item.first == productCode
    }
}
