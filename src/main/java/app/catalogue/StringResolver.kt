/*
 * Looks up string resources by id, either plain or filled with format arguments.
 */
package app.catalogue

import androidx.annotation.StringRes

interface StringResolver {
    fun getString(@StringRes resId: Int): String
    fun format(@StringRes resId: Int, vararg formatArgs: Any): String
}
