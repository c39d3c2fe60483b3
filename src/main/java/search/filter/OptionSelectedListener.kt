/*
 * Turns the picker's index callback into an id and label for the filter view model.
 */
package search.filter

import app.search2.SearchFilterType

/** Hands the option picked in the single filter screen's picker to its view model, by id and label. */
class OptionSelectedListener(
    private val fragment: SingleFilterFragment,
    private val type: SearchFilterType,
    private val optionIds: List<String>,
    private val optionLabels: List<String>
) : ItemPickerFragment.OnItemPickedListener {
    override fun onItemPicked(index: Int) {
        // getOrNull turns an index past either list into null: with three options, index 3 sends a
        // null id and a null label.
        fragment.searchFilterViewModel.onOptionSelected(type, optionIds.getOrNull(index), optionLabels.getOrNull(index))
    }
}
