/*
 * Rebinds a filter row's stock label whenever the observed inventory condition changes: the
 * sender's current value is cast to InventoryCondition and passed with the stored binding to
 * bindStockLabel. A sender that is not an ObservableField throws IllegalStateException.
 */
package search.filter

import app.binding.SingleTextBinding2 as SingleTextBinding
import app.catalogue.model.ProductAggregations2

class StockChangeListener(
	private val observable: androidx.databinding.ObservableField<out ProductAggregations2.InventoryCondition?>?,
	private val filterItem: FilterSectionItem,
	private val binding: SingleTextBinding) : androidx.databinding.Observable.OnPropertyChangedCallback() {

	override fun onPropertyChanged(sender: androidx.databinding.Observable, propertyId: Int) {
		if (sender !is androidx.databinding.ObservableField<*>) {
			throw IllegalStateException("onPropertyChanged called with sender: ${sender.javaClass.simpleName} which is not holder of listener: $observable")
		}
		val inventoryCondition = sender.get() as ProductAggregations2.InventoryCondition?

		filterItem.bindStockLabel(binding, inventoryCondition)
	}
}
