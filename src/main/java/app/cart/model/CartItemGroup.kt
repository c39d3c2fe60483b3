/*
 * Groups cart items under an optional title, with the count stored separately from the list.
 */
package app.cart.model

class CartItemGroup(
    val title: String?,
    val count: Int,
    @JvmField val items: List<CartItem>
)
