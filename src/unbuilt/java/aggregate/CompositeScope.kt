/*
 * Fans each ScopeContributor query out to a list of delegates. The name queries concatenate each
 * delegate's list in delegate order and keep duplicates. The collect calls pass every delegate the
 * same caller-owned list to append to.
 */
package aggregate

import gu.f_2
import ht.e_2

class CompositeScope : ScopeContributor {
    /**
     * The list is read-only and empty as initialised, so each name query returns an empty new list
     * and each collect call leaves the passed list unchanged.
     */
    val delegates: List<ScopeContributor> = emptyList()

    override fun getClassifierNames(thisDescriptor: e_2): ArrayList<Any> {
        val result = arrayListOf<Any>()
        delegates.forEach { result.addAll(it.getClassifierNames(thisDescriptor)) }
        return result
    }

    override fun getVariableNames(thisDescriptor: ut.e_2): ArrayList<Any> {
        val result = arrayListOf<Any>()
        delegates.forEach { result.addAll(it.getVariableNames(thisDescriptor)) }
        return result
    }

    override fun collectFunctions(thisDescriptor: e_2, result: ArrayList<Any>) {
        delegates.forEach { it.collectFunctions(thisDescriptor, result) }
    }

    override fun collectVariables(thisDescriptor: ut.e_2, name: f_2, descriptors: ArrayList<Any>) {
        delegates.forEach { it.collectVariables(thisDescriptor, name, descriptors) }
    }

    override fun collectConstructors(thisDescriptor: e_2, name: f_2, descriptors: ArrayList<Any>) {
        delegates.forEach { it.collectConstructors(thisDescriptor, name, descriptors) }
    }
}
