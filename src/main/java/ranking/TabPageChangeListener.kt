package ranking

import com.dorritor.ja.catalogue.ext.PageChangeCallback
import java.util.Locale

class TabPageChangeListener(private val fragment: RankingListTabFragment) : PageChangeCallback {
    /**
     * Logs the ranking screen each time a page is selected, using its lowercased tab title.
     */
    override fun onPageSelected(position: Int) {
        // get tab name
        val tabInfos = fragment.binding.tabLayout.getTabAt(position)
        // convert the string into lowercase
        val selectedTabName = tabInfos?.text.toString().lowercase(Locale.ROOT)
        // track tab item click
        fragment.firebaseAnalyticsManager.logRankingScreen(fragment, selectedTabName)
    }
}
