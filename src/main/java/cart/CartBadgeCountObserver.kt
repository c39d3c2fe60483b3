/*
 * An (Int) -> Unit for subscribe: each count, for example 3, is written into totalCount.
 */
package cart

/** Shows each basket product count on the cart badge (CartBadgeViewModel.totalCount). */
class CartBadgeCountObserver(private val viewModel: CartBadgeViewModel) : (Int) -> Unit {
    override fun invoke(count: Int) {
        viewModel.totalCount.set(count)
    }
}
