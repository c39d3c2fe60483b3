package app.favorite

import androidx.lifecycle.ViewModel
import io.reactivex.subjects.BehaviorSubject

/**
 * ViewModel holding the state of the Favorite operation.
 */
class FavoriteStateViewModel : ViewModel() {

    /** State manager for Favorite state */
    val favoriteState = BehaviorSubject.create<FavoriteState>()
}
