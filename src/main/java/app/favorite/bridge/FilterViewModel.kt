package app.favorite.bridge

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.lifecycle.ViewModel
import app.search2.SearchFilterType
import app.settings.DepositType
import callbacks.IndexedCallback
import subjects.StateSubject
import io.reactivex.subjects.Subject
import io.reactivex.subjects.PublishSubject

/**
 * Holds the filter sheet's bindable state and its click streams.
 */
class FilterViewModel : ViewModel() {
    // Store enabled states for each filter type
    lateinit var enabledState: LinkedHashMap<SearchFilterType, ObservableBoolean>
    /**
     * Stays null until a position is set.
     */
    var scrollFraction: Float? = null

    // Subjects for filter interactions
    val clearClicks = StateSubject<DepositType>()
    val applyClicks = StateSubject<DepositType>()
    val resetClicks = StateSubject<DepositType>()
    val closeClicks = StateSubject<DepositType>()
    val doneClicks = StateSubject<DepositType>()

    // Filter display properties
    val titleText = ObservableField<String>()
    @JvmField val filterSelections = StateSubject<Pair<SearchFilterType, Map<String, Any>>>()
    /**
     * The 29 is passed on to IndexedCallback unchanged, together with this view model.
     */
    val clickListener = IndexedCallback(this, 29)
    val subtitleText = ObservableField<String>()
    val isExpanded = ObservableBoolean(false)
    /** Whether the header shows its subtitle line (the subtitle has text). */
    val hasSubtitle = ObservableBoolean(false)
    /** Each change of a filter type's enabled state, so the section's header is bound again. */
    val toggles: Subject<SearchFilterType> = PublishSubject.create()

    fun setFilterEnabled(filterType: SearchFilterType, isEnabled: Boolean) {
        // enabledState must be assigned before this call, otherwise it throws; a type that is not
        // in the map is ignored.
        enabledState[filterType]?.set(isEnabled)
        toggles.onNext(filterType)
    }

    /** Shows the option now chosen in this filter (null for none) under its title. */
    fun setCurrentSelection(selection: String?) {
        subtitleText.set(selection)
        hasSubtitle.set(!selection.isNullOrEmpty())
    }

    fun getFilterEnabledState(filterType: SearchFilterType): ObservableBoolean {
        // A type that is not in the map gets a new disabled instance that is not stored, so later
        // setFilterEnabled calls do not reach it.
        return enabledState[filterType] ?: ObservableBoolean(false)
    }
}
