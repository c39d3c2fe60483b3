/*
 * View holder for the store section of the search filter. It shows either a prompt or the chosen
 * store's label, and it switches the STORE filter on or off through filterHost. It maps inventory
 * conditions onto three option buttons. onBindContent must run first, because it sets
 * contentBinding. It also registers a listener that enables or disables the first and third
 * buttons from the host's STORE enabled state. Clicks on the buttons and on the store text go to
 * OptionClickListener instances tagged with an index.
 */
package search.filter

import app.binding.SizeSelectorBinding
import app.binding.RadioGroupBinding as ViewSearchFilterStoreBinding
import app.catalogue.model.ProductAggregations2
import app.favorite.bridge.FilterViewModel
import app.favorite.bridge.FilterViewModel2
import app.search2.SearchFilterGroup
import app.search2.SearchFilterType
import com.dorritor.ja.catalogue.R
import androidx.databinding.Observable
import androidx.databinding.ObservableBoolean

class StoreFilterViewHolder(
    val filterViewModel: FilterViewModel2,
    val filterHost: FilterViewModel,
    alwaysExpanded: Boolean,
) : BankSelectionListener(filterViewModel, filterHost, R.layout.view_search_filter_store, SearchFilterGroup.STORE, alwaysExpanded) {

    override fun onStoreSelected(store: ProductAggregations2.Store2) = bindStore(store)

    override fun onInventoryConditionSelected(condition: ProductAggregations2.InventoryCondition) =
        setInventoryCondition(condition)

    /**
     * Assigned in onBindContent; bindStore, setInventoryCondition or the enabled listener throw if
     * they run before the first bind.
     */
    lateinit var contentBinding: ViewSearchFilterStoreBinding
    /**
     * Holds the previous bind's observable and listener, so it still detaches the right pair if a
     * rebind gets a different enabled state.
     */
    private var removeEnabledCallback: (() -> Unit)? = null

    fun setInventoryCondition(inventoryCondition: ProductAggregations2.InventoryCondition) {
        // STORE_AND_ONLINE checks the first button and STORE_ONLY the third; any other condition
        // falls through to the second.
        when (inventoryCondition) {
            ProductAggregations2.InventoryCondition.STORE_AND_ONLINE -> contentBinding.firstButton.isChecked = true
            ProductAggregations2.InventoryCondition.STORE_ONLY -> contentBinding.thirdButton.isChecked = true
            else -> contentBinding.secondButton.isChecked = true
        }
    }

    fun bindStore(store: ProductAggregations2.Store2) {
        // An EmptyStore shows a prompt message with the select-store label and turns the STORE
        // filter off. Any other store shows its own label with the change-store text and turns the
        // filter on.
        val (text1, text2, isEnabled) = when (store) {
            is ProductAggregations2.Store2.EmptyStore -> Triple(
                contentBinding.root.context.getText(R.string.text_search_filter_select_store_message_01),
                contentBinding.root.context.getString(R.string.text_search_filter_select_store),
                false,
            )
            else -> Triple(store.label, contentBinding.root.context.getString(R.string.text_search_filter_change_store), true)
        }

        contentBinding.secondText.text = text1
        contentBinding.firstText.text = text2

        filterHost.setFilterEnabled(SearchFilterType.STORE, isEnabled)
    }

    override fun onBindContent(viewBinding: SizeSelectorBinding, layoutId: Int) {
        // The base bind runs before contentBinding is taken from binding below.
        super.onBindContent(viewBinding, layoutId)

        // This fails with ClassCastException if the item's binding is not the store layout's
        // binding type.
        contentBinding = binding.itemState.binding as ViewSearchFilterStoreBinding

        val enabledState = filterHost.getFilterEnabledState(SearchFilterType.STORE)

        // The listener holds the same observable, so it can report it if a different sender ever
        // calls it. The previous bind's listener is removed first, so the observable holds one.
        removeEnabledCallback?.invoke()
        val enabledListener = StoreEnabledListener(enabledState, this)
        enabledState.addOnPropertyChangedCallback(enabledListener)
        removeEnabledCallback = { enabledState.removeOnPropertyChangedCallback(enabledListener) }

        // Indices 0 to 2 tag the three option buttons in order and 3 tags the store text, so one
        // listener class serves all four views.
        contentBinding.firstButton.setOnClickListener(OptionClickListener(this, 0))
        contentBinding.secondButton.setOnClickListener(OptionClickListener(this, 1))
        contentBinding.thirdButton.setOnClickListener(OptionClickListener(this, 2))

        contentBinding.firstText.setOnClickListener(OptionClickListener(this, 3))
    }

    private class StoreEnabledListener(observable: ObservableBoolean, private val owner: StoreFilterViewHolder) : androidx.databinding.Observable.OnPropertyChangedCallback() {
        private val observable: Observable = observable

        override fun onPropertyChanged(sender: Observable, i: Int) {
            if (sender is ObservableBoolean) {
                // Only the first and third buttons follow the enabled flag; the second stays as it
                // is.
                owner.contentBinding.firstButton.isEnabled = sender.get()
                owner.contentBinding.thirdButton.isEnabled = sender.get()
            } else {
                // Any sender other than an ObservableBoolean is rejected.
                throw IllegalStateException("onPropertyChanged called with sender: ${sender.javaClass.simpleName} which is not holder of listener: ${observable}")
            }
        }
    }
}
