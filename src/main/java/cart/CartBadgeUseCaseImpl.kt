/*
 * Reads the cart count kept in the session account and republishes it through the session's
 * subject. Every observe member funnels into basketProductCount, and every refresh member into
 * refreshBasketProductCount.
 */
package cart

import app.action.AppSessionStateImpl
import app.action.ValueLookupCallable
import io.reactivex.Observable
import singles.CallableSingle

/**
 * [CartBadgeUseCase] over the session's stored cart count: the count stream is the session's
 * cart-count subject, and a refresh reads the stored count, which publishes it there.
 */
class CartBadgeUseCaseImpl(private val session: AppSessionStateImpl) : CartBadgeUseCase {

    /**
     * hide() hands out the subject as a plain Observable, so callers cannot push counts into it.
     */
    override fun basketProductCount(): Observable<Int> = session.cartCountSubject.hide()

    override fun observeCartBadgeCount(): Observable<Int> = basketProductCount()

    override fun observeCartCount(): Observable<Int> = basketProductCount()

    override fun refreshBasketProductCount(force: Boolean) {
        val stored = session.account.getCartCount()
        // Skips the lookup when the subject already holds the stored count. For example, stored 2,
        // subject 2 and force false does nothing, while force true always reloads.
        if (force || session.cartCountSubject.value != stored) {
            // Both handlers are empty, so neither the looked-up value nor any error is handled at
            // this call site.
            CallableSingle<Int>(ValueLookupCallable(session, 4), 4).subscribe({}, {})
        }
    }

    override fun refreshCartBadge(force: Boolean) = refreshBasketProductCount(force)

    override fun refreshBadge(force: Boolean) = refreshBasketProductCount(force)

    override fun update(force: Boolean) = refreshBasketProductCount(force)
}
