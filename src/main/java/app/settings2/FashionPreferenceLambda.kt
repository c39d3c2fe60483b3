/*
 * Merges backlog style choices into the view model's fashion tastes and rebuilds the fashion taste
 * row. Each taste is a pair of key and style list. A backlog pair with an equal key swaps its
 * style into that list. The row then shows one FashionTasteHeaderItem per taste.
 */
package app.settings2

import androidx.recyclerview.widget.LinearLayoutManager
import app.model.size.SameStylePredicate
import app.pending.PendingQueue
import app.settings.SingletonHolder
import app.util.indexOfFirstOrNull as findIndex
import onboarding.FashionTasteHeaderItem

class FashionPreferenceLambda(private val fragment: ShoppingPreferenceFragment) :
    (SingletonHolder) -> Unit {

    override fun invoke(it: SingletonHolder) {
        val viewModel = fragment.newOnBoardingViewModel
        // The map runs only for its side effects on each style list; its result is not kept.
        viewModel.fashionTastes.map {
            val key = it.first
            PendingQueue.backlog.forEach { stylePair ->
                if (key == stylePair.first) {
                    val style = stylePair.second
                    val styles = it.second
                    // For example, styles [s1, s2] with backlog pair (key, s2b), where s2b matches
                    // s2, become [s1, s2b]; with no match the list stays unchanged.
                    styles.findIndex(SameStylePredicate(style))?.also { index ->
                        styles.removeAt(index)
                        styles.add(index, style)
                    }
                }
            }
        }
        val fashionTasteItem = fragment.shoppingPreferenceFashionTasteItem
        val items = fragment.newOnBoardingViewModel.fashionTastes
        fashionTasteItem.showPrimaryView()
        fashionTasteItem.binding?.recyclerList?.let { recyclerView ->
            recyclerView.layoutManager = LinearLayoutManager(recyclerView.context)
            recyclerView.adapter = fashionTasteItem.children
            recyclerView.itemAnimator = null
        }
        fashionTasteItem.children.apply {
            this.A()
            this.z(items.map {
                FashionTasteHeaderItem(
                    it, fashionTasteItem.preferenceGroup
                )
            })
        }
        fragment.refreshItemHeight(pos = 2, item = fashionTasteItem)
    }
}
