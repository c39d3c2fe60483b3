/*
 * A callback that passes its host the cart's current item count.
 */
package ranking

/** What the activity hosting the recently viewed list does with the cart's item count (its toolbar badge). */
interface CatalogueToolbarEvent {
    fun onCartItemCountUpdate(cartItemCount: Int)
}
