/*
 * Returns the second element of a Pair; a null or non-Pair argument throws at the cast.
 */
package app.productsearch.viewmodel

import kotlin.jvm.internal.Lambda

object SecondValueExtractor : Lambda<Any?>(1), Function1<Any?, Any?> {
    override fun invoke(pair: Any?): Any? {
        return (pair as Pair<*, *>).second
    }
}
