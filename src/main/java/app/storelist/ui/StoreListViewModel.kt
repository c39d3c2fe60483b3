package app.storelist.ui

import `as`.b_2
import adapter.StoreListAdapter
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.lifecycle.ViewModel
import app.settings.SingletonHolder
import net.cachapa.expandablelayout.ExpandableLayout

/**
 * Shared state for the store list screen. radius and selectedFilter stay null until something
 * assigns them.
 */
class StoreListViewModel : ViewModel() {
    var radius: Float? = null
    var selectedFilter: StoreListFilterType? = null

    val clickFilterEvent = b_2<SingletonHolder>()
    val openFilterEvent = b_2<SingletonHolder>()
    val closeFilterEvent = b_2<SingletonHolder>()
    val applyFilterEvent = b_2<SingletonHolder>()
    val resetFilterEvent = b_2<SingletonHolder>()
    val keywordText = ObservableField<String>()
    val areaText = ObservableField<String>()

    val isLoading = ObservableBoolean(false)

    /** The filter panel's expansion listener: a finished expand is told as openFilterEvent, a finished collapse as closeFilterEvent. */
    @JvmField val onExpansionUpdateListener = ExpandableLayout.OnExpansionUpdateListener { _, state ->
        if (state == ExpandableLayout.EXPANDED) openFilterEvent.c(SingletonHolder)
        else if (state == ExpandableLayout.COLLAPSED) closeFilterEvent.c(SingletonHolder)
    }
    /**
     * Starts true so the empty view shows until a load says otherwise.
     */
    val isEmptyState = ObservableBoolean(true)

    /**
     * Gets this view model so rows can read and raise its state.
     */
    val listAdapter = StoreListAdapter(this)
}
