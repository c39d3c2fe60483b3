/*
 * Data-binding listener for a sort-order field. On a non-null selection it rewrites only the
 * sortOrder of that key's cached filter entry, keeps the key's primary and secondary lists, and
 * then asks the model to reload.
 */
package app.productlist

import app.catalogue.SortOrder

import app.productlist.GenderCache as FilterCache
import app.productlist.ProductListCache as FilterSettings
import androidx.databinding.Observable
import androidx.databinding.ObservableField

/**
 * Stores the selected sort order under the model's cache key and reloads the products.
 */
internal class SelectedItemCallback(
    private val holder: Observable,
    private val viewModel: CategoryProductListModel
) : androidx.databinding.Observable.OnPropertyChangedCallback() {
    override fun onPropertyChanged(sender: Observable, propertyId: Int) {
        if (sender is ObservableField<*>) {
            val selectedItem = sender.get()

            // A null selection is ignored: nothing is cached and no reload happens.
            if (selectedItem != null) {
                val sortOrder = selectedItem as SortOrder
                val cacheKey = viewModel.cacheKey
                val value = sortOrder.value

                // Without a cache key nothing is cached, but products still reload.
                if (cacheKey != null) {
                    val settings = FilterCache.settingsByKey.get(cacheKey) ?: FilterSettings()
                    settings.sortOrder = value
                    // Missing lists default to empty, so save always receives both lists along
                    // with the updated settings.
                    val primaryItems = FilterCache.primaryItemsByKey.get(cacheKey) ?: emptyList()
                    val secondaryItems = FilterCache.secondaryItemsByKey.get(cacheKey) ?: emptyList()
                    FilterCache.save(cacheKey, settings, primaryItems, secondaryItems)
                }
                viewModel.loadProducts(false, false)
            }
        } else {
            throw IllegalStateException(
                "onPropertyChanged called with sender: " +
                        "${sender.javaClass.simpleName} which is not holder of listener: $holder"
            )
        }
    }
}
