/*
 * Works the same as SecondValueExtractor: it casts its argument to Pair and returns the second
 * element.
 */
package app.productsearch.viewmodel

import kotlin.jvm.internal.Lambda

object SecondValueMapper : Lambda<Any?>(1), Function1<Any?, Any?> {
    override fun invoke(pair: Any?): Any? {
        return (pair as Pair<*, *>).second
    }
}
