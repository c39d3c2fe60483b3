/*
 * Expands the app bar layout of RankingListTabFragment when invoked through the TabSelectedAdapter
 * that fragment registers on its tab layout.
 */
package ranking

import com.google.android.material.tabs.TabLayout

class TabSelectedExpander(private val fragment: RankingListTabFragment)
  : (TabLayout.Tab) -> Unit {
    override fun invoke(tab: TabLayout.Tab) {
        // expand appBarLayout
        fragment.binding.appBarLayout.setExpanded(true)
    }
}
