/*
 * Holds the toolbar's bound keyword and the subjects its binding pushes events into, so the screen
 * subscribes to these subjects instead of to the views.
 */
package app.favorite.bridge

import androidx.databinding.ObservableField
import androidx.lifecycle.ViewModel
import app.settings.SingletonHolder
import app.settings.UiState
import subjects.StateSubject

/**
 * The product search screen's toolbar state: the keyword being typed and the toolbar's events,
 * which its binding emits (search, clear, error, retry, each keyword change) and the screen
 * subscribes to.
 */
class ProductSearchViewState(val uiState: UiState) : ViewModel() {

    @JvmField
    val keywordField = ObservableField<String>()

    @JvmField
    val searchSubject = StateSubject<String>()

    @JvmField
    val loadingStateSubject = StateSubject<SingletonHolder>()

    @JvmField
    val errorStateSubject = StateSubject<SingletonHolder>()

    @JvmField
    val retryStateSubject = StateSubject<SingletonHolder>()

    /**
     * keywordSubject returns this same instance, so subscribing to either one yields the same
     * keyword changes.
     */
    @JvmField
    val queryChangeSubject = StateSubject<String>()

    /** The search settings the toolbar's clear button follows. */
    @JvmField
    val searchSettings = SearchSettings()

    /** The toolbar's search setting: on where the app's search bar is enabled. */
    inner class SearchSettings {
        // Reads uiState on every call, so the clear button follows the current setting rather than
        // one captured when the state was created.
        fun isEnabled(): Boolean = uiState.isSearchBarEnabled()
    }

    /** The keyword changes, as the binding emits them on [queryChangeSubject]. */
    val keywordSubject: StateSubject<String>
        get() = queryChangeSubject
}
