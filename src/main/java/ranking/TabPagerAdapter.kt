/*
 * Supplies one ProductListFragment per tab item to a pager, building its arguments from the item's
 * fields, and uses each tabName as the page title. FragmentStatePagerAdapter calls getItem only
 * when it needs a new fragment for a position. setPrimaryItem compares the incoming page with
 * currentPosition and notifies the listener only on a change.
 */
package ranking

import android.os.Bundle
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import app.productlist.ProductTabList
import app.search3.SearchSuggestionType
import storeselection.StoreSelectionKey

class TabPagerAdapter(
    fragmentManager: FragmentManager,
    private val searchKind: SearchSuggestionType?,
    private val tabItems: List<ProductTabList.Item>,
    private val isCategory: Boolean,
    private val storeSelectionScenario: StoreSelectionKey
) : FragmentStatePagerAdapter(fragmentManager) {

    /**
     * Starts at -1 so the first setPrimaryItem call, for position 0 or any other page, counts as a
     * change.
     */
    private var currentPosition = -1

    /**
     * If null when the page changes, that change is still recorded in currentPosition and is not
     * delivered later.
     */
    var listener: OnPageSelectedListener? = null

    override fun getCount(): Int {
        return tabItems.size
    }

    override fun getPageTitle(position: Int): CharSequence? {
        // A tab with a null tabName has no title.
        return tabItems[position].tabName
    }

    /**
     * The pager passes the page position in the parameter named hashCode. It calls this method
     * repeatedly for the same page, and the comparison keeps onPageSelected from firing each time.
     * For example, the sequence 0, 0, 1 gives two notifications.
     */
    override fun setPrimaryItem(container: ViewGroup, hashCode: Int, item: Any) {
        super.setPrimaryItem(container, hashCode, item)
        if (hashCode != currentPosition) {
            currentPosition = hashCode
            listener?.onPageSelected(hashCode)
        }
    }

    /**
     * Optional fields are put only when non-null, so the list sees missing keys instead of null
     * values. position, screenContext, store_selection_scenario and filter are always put, with
     * filter possibly null.
     */
    override fun getItem(position: Int): Fragment {
        val tabData = tabItems[position]
        val tabKey = tabData.tabName
        val fragment = ProductListFragment()
        val args = Bundle()
        searchKind?.let {
            args.putSerializable("search_kind", searchKind)
        }
        tabKey?.let {
            args.putString("tabName", tabKey)
        }
        tabData.subCategoryName?.let {
            args.putString("subCategoryName", it)
        }
        tabData.targetKey?.let {
            args.putString("target_key", it)
        }
        tabData.genderId?.let {
            args.putInt("genderId", it)
        }
        tabData.classId?.let {
            args.putInt("classId", it)
        }
        tabData.categoryId?.let {
            args.putInt("categoryId", it)
        }
        tabData.subcategoryId?.let {
            args.putInt("subCategoryId", it)
        }
        tabData.category?.let {
            args.putString("category", it)
        }
        args.putInt("position", position)
        // isCategory applies to every tab, so all pages get the same screenContext.
        args.putString("screenContext", if (isCategory) {
            "Category"
        } else {
            "Other"
        }
        )
        args.putParcelable("store_selection_scenario", storeSelectionScenario)
        args.putParcelable("filter", tabData.filters)
        fragment.arguments = args
        return fragment
    }

    interface OnPageSelectedListener {
        fun onPageSelected(position: Int)
    }
}
