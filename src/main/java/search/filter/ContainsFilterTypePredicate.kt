/*
 * Predicate object that is true when a filter group's filterTypes contain the given filterType.
 */
package search.filter

import app.search2.SearchFilterGroup
import app.search2.SearchFilterType

class ContainsFilterTypePredicate(val filterType: SearchFilterType) : kotlin.jvm.functions.Function1<SearchFilterGroup, Boolean> {
    override fun invoke(p1: SearchFilterGroup): Boolean = p1.filterTypes.contains(filterType)

}
