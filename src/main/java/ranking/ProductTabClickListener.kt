/*
 * Logs a feature tab analytics event for each pickup pager page the user selects.
 */
package ranking

import com.dorritor.ja.catalogue.ext.ViewPagerExtensions
import app.productlist.ProductTabList

class ProductTabClickListener(private val tabList: ProductTabList,
                              private val fragment: ProductListTabFragment) : ViewPagerExtensions.PageChangeCallback {
    override fun onPageSelected(position: Int) {
        // Positions past the list are ignored, and only tabs with a targetKey are logged.
        if (position >= tabList.items.size) {
            return
        }
        val selectedTab = tabList.items[position]
        selectedTab.targetKey?.let {
            fragment.firebaseAnalyticsManager.logFeatureTab(
                    fragment,
                    it,
                    selectedTab.tabName
            )
        }
    }

}
