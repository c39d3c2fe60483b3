package com.dorritor.ja.catalogue.screen.storeproduct

import androidx.databinding.ObservableField
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import analytics.AnalyticsTracker2
import app.product.ProductActions
import app.product.StoreProductChangeListener
import app.viewmodel.ErrorAwareViewModel
import store.product.StoreProductSku
import subjects.StateSubject
import io.reactivex.Scheduler

/**
 * ViewModel for store list product
 */
class StoreListProductViewModel(
    val useCase: ProductActions,
    firebaseAnalyticsManager: AnalyticsTracker2,
    observeOnScheduler: Scheduler,
    subscribeOnScheduler: Scheduler
) : ErrorAwareViewModel(useCase), DefaultLifecycleObserver {

    val nameText = ObservableField("")
    val addressText = ObservableField("")
    val phoneText = ObservableField("")
    val hoursText = ObservableField("")
    val distanceText = ObservableField("")
    val isVisible = ObservableField(true)
    val isEnabled = ObservableField(true)
    val selectedSku = ObservableField<StoreProductSku?>()

    /** The selected SKU's colour, size and pld as StoreProductChangeListener copies them. */
    val selectedColor = ObservableField("")
    val selectedSize = ObservableField("")
    val selectedPld = ObservableField("")
    val detectSelectionSufficient = ObservableField(false)
    val detectPldSelectionSufficient = ObservableField(false)
    /** The product's image and price text shown in its store cell. */
    @JvmField val imageUrl = ObservableField("")
    @JvmField val price = ObservableField("")

    /**
     * Held until onDestroy, then moved into selectedSku and reset to null, so it is published at
     * most once.
     */
    var pendingItem: StoreProductSku? = null
    private val lifecycleSubscription = StateSubject<Boolean>()

    /** The product whose stock the store list shows: its ids go to the use case, its name to the header. */
    fun setup(productId: String, priceGroupSequence: String?, productName: String?) {
        useCase.setProductIds(productId, priceGroupSequence)
        nameText.set(productName ?: "")
    }

    /** Copies each SKU selection into the colour, size and pld fields, and loads the product. */
    fun initializeStoreListProductViewModel() {
        selectedSku.addOnPropertyChangedCallback(StoreProductChangeListener(selectedSku, this))
        useCase.loadProduct()
    }

    /**
     * onCleared runs before the pending item is published, so selectedSku is still set after the
     * view model has been cleared.
     */
    override fun onDestroy(owner: LifecycleOwner) {
        onCleared()

        // Publish the item that was kept while the view was away
        pendingItem?.let {
            // A null pendingItem leaves selectedSku as it was.
            selectedSku.set(it)
            pendingItem = null
        }
    }

}
