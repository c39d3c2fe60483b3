/*
 * Holds the wishlist action menu's state. It keeps the item list and the StateSubject that
 * WishlistListUpdater fills, plus message and color resources that updateStatus sets together from
 * one WishlistStatus. The use case is passed to the ErrorAwareViewModel base and exposed as
 * useCase12.
 */
package app.wishlist

import analytics.CertonaReporter
import androidx.annotation.ColorRes
import androidx.databinding.ObservableField
import app.viewmodel.ErrorAwareViewModel
import com.dorritor.ja.catalogue.R
import subjects.StateSubject

class WishlistViewModel(private val useCase: FavoritesUseCase,
                        val certonaDataCollectionManager: CertonaReporter): ErrorAwareViewModel(useCase) {
    enum class WishlistStatus(
            val message: Int,
            @ColorRes val color: Int) {
        ADD_SUCCESSFULLY(R.string.text_added_wishlist, R.color.secondary_teal),
        HAS_BEEN_ADDED(R.string.text_item_already_added, R.color.tertiary_gray_500),
        DELETE_FAILED(R.string.text_error_failed_remove_wishlist, R.color.error_red),
        ALL_ITEM_DELETED(R.string.text_all_removed, R.color.tertiary_gray_500),
        EMPTY(R.string.wishlist_action_menu_empty_item, R.color.tertiary_gray_500)
    }

    /** The favourites lookup, as the action menu dialog reads it. */
    val useCase12: FavoritesUseCase get() = useCase

    val items = ArrayList<FavoriteProductItem>()
    val itemsSubject = StateSubject<ArrayList<FavoriteProductItem>>()
    /**
     * messageRes starts with EMPTY's message, but colorRes starts with secondary_teal,
     * ADD_SUCCESSFULLY's color, until updateStatus first runs.
     */
    val messageRes = ObservableField(WishlistStatus.EMPTY.message)
    val colorRes = ObservableField(R.color.secondary_teal)
    fun updateStatus(status: WishlistStatus) {
        messageRes.set(status.message)
        colorRes.set(status.color)
    }
}
