/*
 * Product counts split into ec, store and guest; toString prints another type label.
 */
package basket

data class BasketProductCount2(val ec: Int, val store: Int, val guest: Int) {
    override fun toString(): String = "BasketProductCountBusinessModel(ec=$ec, store=$store, guest=$guest)"
}
