/*
 * A predicate that matches a pair whose key has the same contents as storeId; a null storeId
 * matches every pair.
 */
package app.productsearch.viewmodel

import kotlin.jvm.internal.Lambda

class MatchNullableKeyPredicate(private val storeId: String?) : Lambda<Boolean>(1), Function1<Any?, Boolean> {
    override fun invoke(keyItemPair: Any?): Boolean {
        val pair = keyItemPair as Pair<String?, *>
        // With a non-null storeId, a null key gives false, because contentEquals treats null as
        // equal only to null.
        return storeId?.contentEquals(pair.first) ?: true
    }
}
