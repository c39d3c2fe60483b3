/*
 * Feeds a two-page pager: position 0 gets a new CardListFragment titled as the payment method
 * page, and every other position gets a new CardSettingFragment titled as settings.
 * FragmentPagerAdapter calls getItem only when that page's fragment is not already in the manager.
 */
package payment

import android.content.Context
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import com.dorritor.ja.catalogue.R

class PaymentPagerAdapter(val context: Context, manager: FragmentManager) : FragmentPagerAdapter(manager) {
    override fun getCount(): Int = 2

    override fun getItem(position: Int): Fragment = if (position == 0) CardListFragment() else CardSettingFragment()

    override fun getPageTitle(position: Int): CharSequence {
        return when (position) {
            0 -> context.getString(R.string.text_uqpay_payment_method)
            else -> context.getString(R.string.text_uqpay_settings_option)
        }
    }
}
