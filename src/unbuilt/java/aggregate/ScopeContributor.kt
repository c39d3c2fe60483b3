package aggregate

import gu.f_2
import ht.e_2

/**
 * Contract for scope contributors: two methods return new lists, and three append into a list the
 * caller supplies.
 */
interface ScopeContributor {
    fun getClassifierNames(thisDescriptor: e_2): ArrayList<Any>
    fun getVariableNames(thisDescriptor: ut.e_2): ArrayList<Any>
    fun collectFunctions(thisDescriptor: e_2, result: ArrayList<Any>)
    fun collectVariables(thisDescriptor: ut.e_2, name: f_2, descriptors: ArrayList<Any>)
    fun collectConstructors(thisDescriptor: e_2, name: f_2, descriptors: ArrayList<Any>)

    companion object {
        // EMPTY is one shared CompositeScope with no delegates, so it answers every query with
        // nothing.
        val EMPTY = CompositeScope()
    }
}
