/*
 * Backs a pager in one of two modes, fixed by the constructor used. Mode 0 takes a list of
 * MessageTab values. Mode 1 starts empty and expects SearchSuggestionTab items assigned later
 * through items. Titles and fragments cast items according to the mode, so a list of the other
 * type fails at the cast.
 */
package message

import android.content.Context
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import app.catalogue2.SearchSuggestionFragment
import app.order.display.OrderDisplayFragment as OrderStatusFragment
import app.search3.SearchSuggestionTab
import androidx.fragment.app.FragmentPagerAdapter

class MessagePagerAdapter : FragmentPagerAdapter {

    val mode: Int

    @Suppress("UNCHECKED_CAST")
    var items: List<Any>

    /**
     * Mode 1 has no pages until the items property is assigned.
     */
    constructor(context: Context?, fm: FragmentManager) : super(fm) {
        mode = 1
        this.context = context
        items = emptyList()
    }

    constructor(
        fm: FragmentManager,
        context: Context?,
        list: List<Any>
    ) : super(fm) {
        mode = 0
        this.context = context
        items = list
    }

    override fun getCount(): Int = when (mode) {
        0 -> items.size
        else -> items.size
    }

    /**
     * Mode 0 needs a non-null context, since the !! throws otherwise; mode 1 returns a null title
     * instead.
     */
    override fun getPageTitle(position: Int): CharSequence? = when (mode) {
        0 -> context!!.getString(
            (items[position] as MessageTab).title
        )
        else -> (items[position] as SearchSuggestionTab).let { tab ->
            context
                .takeIf { it != null } // contextがnullだとcontext.getStringでエラーになる
                ?.getString(
                    tab.titleRes
                )
        }
    }

    override fun getItem(position: Int): Fragment {
        return when (mode) {
            0 -> {
                val messageTab = items[position] as MessageTab
                val deliverySegment = messageTab.deliverySegment
                // Segments 1 and 2 (WhatsNew, ForYou) get a MessageHistoryFragment for that
                // segment; any other value, such as 3 for OrderStatus, gets an order status
                // fragment.
                when (deliverySegment) {
                    MessageTab.WhatsNew.deliverySegment -> MessageHistoryFragment.createFragment(
                        messageTab.deliverySegment
                    )
                    MessageTab.ForYou.deliverySegment -> MessageHistoryFragment.createFragment(
                        messageTab.deliverySegment
                    )
                    else -> OrderStatusFragment()
                }
            }
            else -> {
                val currentTab = items[position] as SearchSuggestionTab
                val listType = currentTab.listType
                // The tab's listType goes in as a Serializable argument under
                // "search_suggestion_items".
                SearchSuggestionFragment().apply {
                    arguments = Bundle().apply {
                        putSerializable("search_suggestion_items", listType)
                    }
                }
            }
        }
    }

    /**
     * Set by both constructors and read only by getPageTitle.
     */
    private val context: Context?
}
