/*
 * The observe members are aliases for one count stream, and the refresh members are aliases for
 * one refresh. Screens written against different names therefore read and update the same badge. A
 * subscriber added after a refresh still gets the latest count first.
 */
package cart

import io.reactivex.Observable

/**
 * The number of products in the basket that the cart badge shows. The observe members all give
 * the same count stream (each new count, the latest first); the refresh members all publish the
 * current count to it, so a screen subscribes first and then refreshes.
 */
interface CartBadgeUseCase {
    fun basketProductCount(): Observable<Int>
    fun observeCartBadgeCount(): Observable<Int>
    fun observeCartCount(): Observable<Int>

    /** Publishes the current count; [force] also when it has not changed since the last one. */
    fun refreshBasketProductCount(force: Boolean)
    fun refreshCartBadge(force: Boolean)
    fun refreshBadge(force: Boolean)
    fun update(force: Boolean)
}
