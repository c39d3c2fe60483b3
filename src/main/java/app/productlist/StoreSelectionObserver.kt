/*
 * Handles each StoreSelection emission by optionally reloading products, recalculating the
 * inventory condition in some cases, and publishing the store into the view model's fields and
 * event stream. lastSelectedStore is overwritten last, so the reload check compares against the
 * previous store.
 */
package app.productlist

import storeselection.StoreSelection

import app.oblanex.StringUtils as Mapping

import app.catalogue.model.ProductAggregations2 as ProductListCondition
import productlist.BaseProductListPresenter as ProductListViewModel
import kotlin.jvm.internal.Lambda
import androidx.databinding.ObservableBoolean
import timber.log.Timber

internal class StoreSelectionObserver(
    private val storeObservable: ObservableBoolean,
    private val viewModel: ProductListViewModel
) : Lambda<Unit>(1), (StoreSelection) -> Unit {
    override fun invoke(p1: StoreSelection) {
        Timber.d("getStoreSelectionObservable :" + storeObservable.get() + " : " + viewModel.productKey() + " : " + p1 + " : " + viewModel.storeSelectionType.get())
        val className = viewModel::class.simpleName
        Timber.d("getStoreSelectionObservable :" + className + ":" + !viewModel.reloadSuppressed.get() + " && " + p1.id.isNotEmpty() + " && " + (
            p1.id != (viewModel.lastSelectedStore.get() as ProductListCondition.Store2?)?.id
        )
        )
        // Reload only when storeObservable is set, reloads are not suppressed, and a non-empty id
        // differs from the previous store's id.
        if (storeObservable.get() && !viewModel.reloadSuppressed.get()) {
            if (p1.id.isNotEmpty() && p1.id != (viewModel.lastSelectedStore.get() as ProductListCondition.Store2?)?.id
            ) {
                viewModel.refreshProducts(true, false)
            }
        }
        val productKey = viewModel.productKey()
        // The grouping is (no product key and non-blank id) or empty id; an id of only spaces with
        // no product key matches neither clause.
        if (productKey.isNullOrEmpty() && Mapping.isNotBlank(p1.id) || p1.id.isEmpty()) {
            // A non-blank id gives STORE_ONLY for personalized stores, else the cached type or
            // STORE_AND_ONLINE; an empty id gives ONLINE_ONLY.
            val id = if (Mapping.isNotBlank(p1.id)) {
                if (viewModel.isPersonalizedStore()) {
                    ProductListCondition.InventoryCondition.STORE_ONLY
                } else {
                    viewModel.storeSelectionTypeCache ?: ProductListCondition.InventoryCondition.STORE_AND_ONLINE
                }
            } else {
                ProductListCondition.InventoryCondition.ONLINE_ONLY
            }
            viewModel.storeSelectionTypeCache = id
            viewModel.storeSelectionType.set(id)
            // A null condition stays null; otherwise it is copied with the new store and type.
            viewModel.condition = viewModel.condition?.copyWith(ProductListCondition.Store2(p1.id, p1.name ?: ""), id)
        }
        // A null store name is stored as an empty string.
        viewModel.selectedStore.set(ProductListCondition.Store2(p1.id, p1.name ?: ""))
        viewModel.storeSelected.set(viewModel.isStoreSelected())
        viewModel.storeSelectedEvents.onNext(viewModel.isStoreSelected())
        viewModel.lastSelectedStore.set(ProductListCondition.Store2(p1.id, p1.name ?: ""))
    }
}
