/*
 * Reads the selected store from the store selection use case on every call; the view model keeps
 * no copy of it.
 */
package homedata

import androidx.lifecycle.ViewModel
import app.storeselection.StoreSelectionView
import storeselection.StoreSelection

/** Gives the home screen's link handling the store the user has selected. */
class HomeUriListenerViewModel(private val storeSelectionUseCase: StoreSelectionView) : ViewModel() {

    fun currentStore(): StoreSelection = storeSelectionUseCase.getSelectedStore()
}
