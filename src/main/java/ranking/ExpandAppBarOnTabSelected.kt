/*
 * Expands the owning fragment's app bar whenever any tab is selected.
 */
package ranking

import com.google.android.material.tabs.TabLayout

class ExpandAppBarOnTabSelected(private val owner: ProductListTabFragment) :
    Function1<TabLayout.Tab, Unit> {
    override fun invoke(it: TabLayout.Tab) {
        owner.binding.appBarLayout.setExpanded(true)
    }
}
