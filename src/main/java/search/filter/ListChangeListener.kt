/*
 * When the watched observable field changes, its value is treated as a list of strings and written
 * into the binding as the section's other-filter summary.
 */
package search.filter

import app.binding.SingleTextBinding2 as SingleTextBinding

internal class ListChangeListener(
    private val holder: androidx.databinding.Observable,
    private val section: FilterSectionItem,
    private val binding: SingleTextBinding
) : androidx.databinding.Observable.OnPropertyChangedCallback() {
    @Suppress("UNCHECKED_CAST")
    override fun onPropertyChanged(sender: androidx.databinding.Observable, propertyId: Int) {
        check(sender is androidx.databinding.ObservableField<*>) {
            "onPropertyChanged called with sender: ${sender.javaClass.simpleName} which is not holder of listener: $holder"
        }
        // The cast is unchecked, so the element types are not verified here.
        section.bindOtherSummary(binding, sender.get() as List<String>)
    }
}
