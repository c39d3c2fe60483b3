/*
 * Handles a picker choice by sending the value at the picked position to the view model and
 * showing the name at that position on the section's label; both lists must cover every picker
 * position.
 */
package search.filter

import app.search2.SearchFilterType

class FilterItemClickListener(
        private val categoryValues: List<Int?>,
        private val dialog: SearchFilterDialog,
        private val filterType: SearchFilterType,
        private val categoryNames: List<String?>
) : ItemPickerFragment.OnItemPickedListener {
    override fun onItemPicked(position: Int) {
        val categoryValue = categoryValues[position]
        dialog.searchFilterViewModel.selectFilter(filterType, categoryValue)
        (dialog.findSectionByFilterType(filterType) as TaxonomyFilterCell)
                .setFilterText(filterType, categoryNames[position])
    }
}
