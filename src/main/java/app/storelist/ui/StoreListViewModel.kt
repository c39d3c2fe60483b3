/*
 * View model for one filter group. It carries events for clicking, opening, closing, applying and
 * resetting the filter panel, plus text and state flags bound in the layout. The expansion
 * listener turns finished panel animations into the open and close events, and the list adapter is
 * built around this instance.
 */
package app.storelist.ui

import adapter.StoreListAdapter
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.lifecycle.ViewModel
import app.settings.SingletonHolder
import net.cachapa.expandablelayout.ExpandableLayout
import io.reactivex.subjects.PublishSubject

class StoreListViewModel : ViewModel() {
    var radius: Float? = null
    var selectedFilter: StoreListFilterType? = null

    val clickFilterEvent = PublishSubject.create<SingletonHolder>()
    val openFilterEvent = PublishSubject.create<SingletonHolder>()
    val closeFilterEvent = PublishSubject.create<SingletonHolder>()
    val applyFilterEvent = PublishSubject.create<SingletonHolder>()
    val resetFilterEvent = PublishSubject.create<SingletonHolder>()
    val keywordText = ObservableField<String>()
    val areaText = ObservableField<String>()

    val isLoading = ObservableBoolean(false)

    /** The filter panel's expansion listener: a finished expand is told as openFilterEvent, a finished collapse as closeFilterEvent. */
    @JvmField val onExpansionUpdateListener = ExpandableLayout.OnExpansionUpdateListener { _, state ->
        if (state == ExpandableLayout.EXPANDED) openFilterEvent.onNext(SingletonHolder)
        else if (state == ExpandableLayout.COLLAPSED) closeFilterEvent.onNext(SingletonHolder)
    }
    /**
     * Starts true, so the view counts as empty before any data arrives.
     */
    val isEmptyState = ObservableBoolean(true)

    /**
     * Declared last, so every field above is already initialized when StoreListAdapter receives
     * this instance.
     */
    val listAdapter = StoreListAdapter(this)
}
