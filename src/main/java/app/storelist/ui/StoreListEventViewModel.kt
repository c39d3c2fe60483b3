package app.storelist.ui

import `as`.b_2
import androidx.lifecycle.ViewModel
import app.settings.SingletonHolder

/**
 * Keeps store-list screen events in the view model so they outlive the view.
 */
class StoreListEventViewModel : ViewModel() {
    val events = b_2<SingletonHolder>()
}
