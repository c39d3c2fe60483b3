/*
 * Holds two GroupAdapters and three nullable Sections, none of them filled in here, plus two cell
 * types for the search landing list. TrendingWordsCell shortens its title according to the region
 * and attaches a tap listener built from itself. SearchHistoryCell binds a history entry, its
 * delete handler and a deletable flag, and offers two comparisons: one by full equality and one by
 * id.
 */
package app.catalogue2

import region.RegionConfig as RegionStore
import app.binding.TextBindingBase
import app.binding.TitleTextBinding2
import app.favorite.bridge.SearchViewModel as BridgeSearchViewModel
import app.productlist.SearchViewModel
import app.region.DoubleClickGuard
import app.search2.SearchHistory as SearchHistory2
import app.settings.CountryCode
import app.ui.listeners.TapListener
import com.quamenix.data.product.entity.local.Items
import com.dorritor.ja.catalogue.R

/**
 * Adapter for the search landing screen, displaying search history and trending words.
 */
class SearchScreenAdapter {

    val itemCache = com.xwray.groupie.GroupAdapter<com.xwray.groupie.GroupieViewHolder>()
    val headerCache = com.xwray.groupie.GroupAdapter<com.xwray.groupie.GroupieViewHolder>()
    var historyBinder: com.xwray.groupie.Section? = null
    var trendingBinder: com.xwray.groupie.Section? = null
    var headerBinder: com.xwray.groupie.Section? = null

    class TrendingWordsCell(
        @JvmField val trendingWords: Items,
        @JvmField val viewModel: SearchViewModel?,
        @JvmField val host: androidx.fragment.app.FragmentActivity?,
        @JvmField val clickHandler: search.SearchViewModel?
    ) : ro.a_2<TitleTextBinding2>() {

        override fun h(): Int = R.layout.cell_trending_words

        override fun w(viewBinding: TitleTextBinding2, position: Int) {
            // The region is read on every bind, so a region change shows up the next time the cell
            // is bound.
            val region = RegionStore.regionPreferences

            val keyWord: String
            // Example: in JP, a 20-character title becomes its first 15 characters plus "...", 18
            // characters in all; a title of exactly 15 stays as it is, and a null title binds as
            // an empty string.
            if (DoubleClickGuard.countryCodeOf(region) == CountryCode.JP) {
                // Japan: cap to 15 characters
                var t = trendingWords.title ?: ""
                if (t.length > 15) {
                    t = t.substring(0, 15) + "..."
                }
                keyWord = t
            } else {
                // Other regions: cap to 25 characters
                var t = trendingWords.title ?: ""
                // A 30-character title becomes 25 characters plus "..."; the ellipsis is added on
                // top of the cap, so the shown text can reach 28 characters.
                if (t.length > 25) {
                    t = t.substring(0, 25) + "..."
                }
                keyWord = t
            }

            viewBinding.titleText.apply {
                setText(keyWord)
                setOnClickListener(
                    TapListener(
                        this@TrendingWordsCell,
                        21
                    )
                )
            }

            viewBinding.executePendingBindings()
        }

        companion object {
            @JvmField
            val cellIndex = 0
        }
    }

    class SearchHistoryCell(
        private val query: SearchHistory2,
        private val deleteHandler: BridgeSearchViewModel?,
        private val isDeletable: Boolean
    ) : ro.a_2<TextBindingBase>() {

        override fun h(): Int = R.layout.cell_search_history

        override fun w(viewBinding: TextBindingBase, position: Int) {
            viewBinding.setViewModel(query)
            viewBinding.setStateModel(deleteHandler)
            viewBinding.setFlag(isDeletable)
            viewBinding.executePendingBindings()
        }

        override fun r(other: qo.f_2<*>): Boolean {
            // r requires the whole SearchHistory2 entry to be equal, while s matches on id alone,
            // so an edited entry with the same id passes s but not r.
            return other is SearchHistoryCell && query == other.query
        }

        override fun s(other: qo.f_2<*>): Boolean {
            return other is SearchHistoryCell && query.id == other.query.id
        }
    }
}
