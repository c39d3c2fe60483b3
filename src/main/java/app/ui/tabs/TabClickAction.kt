/*
 * A single listener class serves several tab strips, switching on an integer kind against an
 * untyped target.
 */
package app.ui.tabs

import com.ogaclejapan.smarttablayout.SmartTabLayout
import payment.PaymentTabFragment

/**
 * A tab strip's click listener; [kind] picks the screen. Kind 22, the payment tabs: the pager moves
 * to the tapped tab, as the tab's touch listener does.
 */
class TabClickAction(private val target: Any, private val kind: Int) : SmartTabLayout.OnTabClickListener {
    override fun onTabClicked(position: Int) {
        when (kind) {
            // Any other kind is ignored; with kind 22, a target that isn't a PaymentTabFragment
            // throws ClassCastException.
            22 -> (target as PaymentTabFragment).binding.viewPager.currentItem = position
        }
    }
}
