/*
 * Holds search screen state: state subjects for keyword, history, category, suggested category,
 * other and list inputs, and data-binding observables for loading, which starts false, and search
 * text, which starts empty, alongside the injected feature flag configuration.
 */
package app.search3

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.lifecycle.ViewModel
import subjects.StateSubject
import app.settings.SingletonHolder
import app.settings.UiState

class SearchViewModel(
    val featureFlagsConfiguration: UiState
) : ViewModel() {

    val keywordInput = StateSubject<String>()
    val historyInput = StateSubject<String>()
    val categoryInput = StateSubject<SingletonHolder>()
    val suggestCategoryInput = StateSubject<SingletonHolder>()
    val otherInput = StateSubject<SingletonHolder>()
    val listInput = StateSubject<SingletonHolder>()

    val loading = ObservableBoolean(false)
    val searchText = ObservableField<String>("")
}
