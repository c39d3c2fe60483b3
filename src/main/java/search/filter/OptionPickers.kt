/*
 * Two aliases naming the same ItemPickerFragment class; they are interchangeable.
 */
package search.filter

/** The option picker under the names the filter dialog and the single filter screen open it by. */
typealias SearchFilterBottomSheet = ItemPickerFragment
typealias OptionPickerDialog = ItemPickerFragment
