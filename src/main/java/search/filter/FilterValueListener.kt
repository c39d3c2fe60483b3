/*
 * On a pick, the index selects an id from valueIds, which goes to the fragment's filter view model
 * under sectionKey, and the same-index valueLabels entry, set as filter text when adapter.D(0) is
 * a TaxonomyFilterCell.
 */
package search.filter

import app.search2.SearchFilterType

class FilterValueListener(private val fragment: SingleFilterFragment, private val sectionKey: SearchFilterType,
                          private val valueIds: List<Int>, private val valueLabels: List<String>) : ItemPickerFragment.OnItemPickedListener {

    override fun onItemPicked(selectedIndex: Int) {

        val singleFilterFragment = fragment
        val searchViewModel = singleFilterFragment.searchFilterViewModel

        val id = valueIds[selectedIndex]

        val key = sectionKey

        searchViewModel.selectFilter(key, id)

        (singleFilterFragment.adapter.D(0) as? TaxonomyFilterCell)?.setFilterText(key, valueLabels[selectedIndex])
    }
}
