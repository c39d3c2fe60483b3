/*
 * Keeps the store list's filter inputs, which the UI binds to the observable fields and lists, and
 * turns them into store searches. onAction, the Callback entry point, runs fetchStores and then
 * emits actionEvent. fetchStores snapshots the inputs and returns early when the snapshot equals
 * the last one. Otherwise it maps each input to a searchStores argument, sending null where a
 * filter is at its default. Function objects in this package write back into it: areas into
 * areaSubject, totals into totalCount, and the flag into toggleEnabled.
 */
package app.storelist.ui

import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import app.catalogue.CarryingType
import app.catalogue.ParkingLotAvailability
import app.catalogue.StoreArea2
import app.catalogue.StoreSize
import app.settings.SingletonHolder
import app.settings.UiState
import app.viewmodel.ErrorAwareViewModel
import com.dorritor.ja.catalogue.ext.Callback
import util.nullIfEmpty
import java.util.WeakHashMap
import io.reactivex.Scheduler
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject

class StoreListFilterViewModel(private val storeListUseCase: StoreListUseCase, private val featureFlagsConfiguration: UiState, private val observeOnScheduler: Scheduler, private val subscribeOnScheduler: Scheduler) : ErrorAwareViewModel(storeListUseCase), Callback {

    /**
     * Null until the first fetch, so the first call to fetchStores always searches.
     */
    private var lastParams: StoreListFilterParams? = null

    /**
     * Replays its latest area list to new subscribers; StoreItemsMapper fills it with named areas
     * and puts DEFAULT_AREA last.
     */
    internal val areaSubject: BehaviorSubject<List<StoreArea2>> = BehaviorSubject.create()

    val carryingTypes = ObservableArrayList<CarryingType>()
    val parkingLotAvailabilities = ObservableArrayList<ParkingLotAvailability>()

    val area = ObservableField<StoreArea2>()
    val storeSize = ObservableField<StoreSize>()
    val storeSearchFlag = ObservableBoolean(false)

    val filterTypeSelected = PublishSubject.create<StoreListFilterType>()
    val filterTypeReset = PublishSubject.create<StoreListFilterType>()
    val filterParamsChanged = PublishSubject.create<StoreListFilterParams>()
    val actionEvent = PublishSubject.create<SingletonHolder>()
    val clearEvent = PublishSubject.create<SingletonHolder>()

    val storeLoadingSpinner = ObservableBoolean(false)
    val storeEmptyState = ObservableBoolean(false)
    val resetEnabled = ObservableBoolean(false)
    val toggleEnabled = ObservableBoolean(false)
    val totalCount = ObservableInt(0)

    val keyword = ObservableField<String>("")

    /** Whether the search bar holds text (its clear button shows then). */
    @JvmField val editTextIsNotEmpty = ObservableBoolean(false)

    /** Cleared when a filter group is opened or closed (TapListener kind 23). */
    @JvmField val isEditing = ObservableBoolean(false)

    /** Tells that a filter group was opened or closed. */
    @JvmField val filterUpdates = PublishSubject.create<SingletonHolder>()

    /**
     * The enum constant keys stay strongly reachable, so entries remain until onCleared empties
     * the map.
     */
    val filterStates = WeakHashMap<StoreListFilterType, StoreListViewModel>()

    /**
     * Raw search text: it is trimmed before searching but checked untrimmed by updateResetEnabled.
     */
    var keywordInput = ""

    var skuCode = ""

    private val storeItemCode = ""


    /**
     * actionEvent fires even when fetchStores skipped the search because nothing changed.
     */
    override fun onAction() {
        fetchStores()
        actionEvent.onNext(SingletonHolder)
    }

    override fun onCleared() {
        filterStates.clear()
        super.onCleared()
    }

    fun fetchStores() {
        // Don't reload all stores list if nothing has changed
        val params = StoreListFilterParams(skuCode, keywordInput.trim(), area.get(), storeSize.get(),
                carryingTypes.toList(), parkingLotAvailabilities.toList())
        // storeSearchFlag is not in the snapshot, so toggling it alone does not send a new search.
        if (lastParams == params) return
        lastParams = params

        val newKeyword = keywordInput.trim().nullIfEmpty()
        // DEFAULT_AREA means no area filter and is sent as null; any other area sends its code as
        // text.
        val newArea = if (area.get() == StoreArea2.DEFAULT_AREA) null else area.get()?.areaCode?.toString()?.nullIfEmpty()
        val newStoreSize = if (storeSize.get() == StoreSize.NORMAL) null else storeSize.get()
        // Raw values 1 and 3 join to "1,3"; an empty selection joins to an empty string first.
        val filterTypeCodes = carryingTypes.joinToString(",") { it.rawValue.toString() }.nullIfEmpty()
        // Any non-empty selection sends TRUE's raw value, whichever availabilities are picked.
        val parkingFlag: Int? = if (parkingLotAvailabilities.isEmpty()) null else ParkingLotAvailability.TRUE.rawValue
        val newCarryingType = if (featureFlagsConfiguration.isStoreItemCodeEnabled()) storeItemCode else null
        featureFlagsConfiguration.apiVersion()
        val searchFlag = storeSearchFlag.get()

        storeListUseCase.searchStores("key_search_stores_filter", skuCode, newCarryingType, null, newKeyword,
                newArea, newStoreSize, filterTypeCodes, searchFlag, parkingFlag)
    }

    /**
     * Reset turns on when any filter differs from its unset state. A whitespace-only keyword
     * counts here, though fetchStores trims it away.
     */
    fun updateResetEnabled() {
        var reset = carryingTypes.isNotEmpty() || keywordInput.isNotEmpty() || parkingLotAvailabilities.isNotEmpty()
        if (!reset) {
            reset = area.get() != null && area.get() != StoreArea2.DEFAULT_AREA
        }
        if (!reset) {
            reset = storeSize.get() != null && storeSize.get() != StoreSize.NORMAL
        }
        resetEnabled.set(reset)
    }
}
