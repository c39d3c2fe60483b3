/*
 * Reflects a nullable gender taxonomy in a filter section each time its observable field changes.
 * A null value clears the selected state and genderLabel, and any other value marks the section
 * selected and shows the taxonomy's name.
 */
package search.filter

import androidx.databinding.Observable
import androidx.databinding.ObservableField
import app.binding.SingleTextBinding2
import app.catalogue.model.ProductAggregations2.Taxonomy

class StatusFilterListener(holder: ObservableField<*>, private val binder: FilterSectionItem, private val property: SingleTextBinding2)
    : Observable.OnPropertyChangedCallback() {

    private val holder: Observable = holder

    override fun onPropertyChanged(sender: Observable, property: Int) {
        check(sender is ObservableField<*>) {
            "onPropertyChanged called with sender: ${sender.javaClass.simpleName} which is not holder of listener: $holder"
        }
        // The Int id parameter shadows the field, so this.property refers to the constructor's
        // binding.
        val state = sender.get() as Taxonomy?
        val isSelected = state != null
        binder.setSelectedState(this.property, isSelected)
        // isSelected does not smart-cast state, hence the ?. access.
        binder.genderLabel = if (isSelected) state?.name else null
        // genderLabel is assigned before the summary text is rebuilt.
        binder.bindSummaryText(this.property)
    }
}
