/*
 * Applies pending category choices to the onboarding view model, then rebuilds the category
 * preference row from that list. The queue is read first and then overwritten with the selected
 * categories, so the order of these two steps matters.
 */
package app.settings2

import app.model.color.OnboardingCategory
import app.model.size.SameCategoryPredicate
import app.pending.PendingQueue
import app.settings.SingletonHolder
import app.util.indexOfFirstOrNull as findIndex
import com.google.android.flexbox.FlexboxLayoutManager
import onboarding.CategoryItem

class CategoryPreferenceLambda(private val fragment: ShoppingPreferenceFragment) :
    (SingletonHolder) -> Unit {

    override fun invoke(it: SingletonHolder) {
        val viewModel = fragment.newOnBoardingViewModel
        // Only the first match for each pending entry is rewritten; a pending entry with no match
        // gives a null index and is skipped.
        PendingQueue.queue.forEach { pendingCategory ->
            viewModel.categories.findIndex(SameCategoryPredicate(pendingCategory))?.let { index ->
                val category = viewModel.categories[index]
                // Removing and re-adding at the same index keeps the list order; the new entry
                // copies the name and label and passes true as its third argument.
                viewModel.categories.removeAt(index)
                viewModel.categories.add(
                    index, OnboardingCategory(category.categoryName, category.gaLabel, true)
                )
            }
        }
        PendingQueue.queue = viewModel.categories.filter { it.selected }.toMutableList()
        val categoryItem = fragment.shoppingPreferenceCategoryItem
        val items = fragment.newOnBoardingViewModel.categories
        categoryItem.showPrimaryView()
        categoryItem.binding?.recyclerList?.let { recyclerView ->
            recyclerView.layoutManager = FlexboxLayoutManager(recyclerView.context).apply {
                justifyContent = 0
            }
            recyclerView.adapter = categoryItem.children
            recyclerView.itemAnimator = null
        }
        categoryItem.children.apply {
            this.A()
            this.z(items.map {
                CategoryItem(
                    categoryItem.preferenceGroup, it
                )
            })
        }
        // Position 1 sits between the gender row at 0 and the fashion taste row at 2.
        fragment.refreshItemHeight(pos = 1, item = categoryItem)
    }
}
