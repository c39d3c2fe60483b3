/*
 * Works the same as SecondValueMapper: it returns the second element of the Pair argument.
 */
package app.productsearch.viewmodel

import kotlin.jvm.internal.Lambda

object SecondValueSelector : Lambda<Any?>(1), Function1<Any?, Any?> {
    override fun invoke(pair: Any?): Any? {
        return (pair as Pair<*, *>).second
    }
}
