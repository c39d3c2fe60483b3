package app.favorite

import androidx.lifecycle.ViewModel

/**
 * ViewModel holding the state of the Favorite operation.
 */
class FavoriteStateViewModel : ViewModel() {

    /** State manager for Favorite state */
    val favoriteState = `as`.a_2.z<FavoriteState>()
}
