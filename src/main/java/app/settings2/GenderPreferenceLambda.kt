/*
 * Applies pending gender choices to the view model and rebuilds the gender row at position 0.
 * Matching genders are rewritten in place with true as the second argument. When
 * PendingQueue.items is not empty, the view model also reloads categories and fashion tastes.
 */
package app.settings2

import androidx.recyclerview.widget.LinearLayoutManager
import app.model.color.OnboardingGender
import app.model.size.SameGenderPredicate
import app.pending.PendingQueue
import app.settings.SingletonHolder
import app.util.indexOfFirstOrNull as findIndex
import onboarding.GenderItem

class GenderPreferenceLambda(private val fragment: ShoppingPreferenceFragment) :
    (SingletonHolder) -> Unit {

    override fun invoke(it: SingletonHolder) {
        val viewModel = fragment.newOnBoardingViewModel
        // Removing and then inserting at the same index keeps the gender order; a pending gender
        // with no match is skipped.
        PendingQueue.items.forEach { gender ->
            viewModel.genders.findIndex(SameGenderPredicate(gender))?.also { index ->
                viewModel.genders.removeAt(index)
                viewModel.genders.add(index, OnboardingGender(gender.type, true))
            }
        }
        // The reload runs only after the gender list above has been updated.
        PendingQueue.items.let {
            if (it.isNotEmpty()) {
                viewModel.loadCategories()
                viewModel.loadFashionTastes()
            }
        }
        val genderItem = fragment.shoppingPreferenceGenderItem
        val items = fragment.newOnBoardingViewModel.genders
        genderItem.showPrimaryView()
        genderItem.binding?.recyclerList?.let { recyclerView ->
            recyclerView.layoutManager = LinearLayoutManager(recyclerView.context)
            recyclerView.adapter = genderItem.children
            recyclerView.itemAnimator = null
        }
        genderItem.children.apply {
            this.A()
            this.z(items.map { GenderItem(it, genderItem.preferenceGroup) })
        }
        fragment.refreshItemHeight(pos = 0, item = genderItem)
        // When the queue reports no items, the secondary views of the category and fashion taste
        // rows are hidden.
        if (!PendingQueue.hasItems()) {
            fragment.shoppingPreferenceCategoryItem.hideSecondaryView()
            fragment.shoppingPreferenceFashionTasteItem.hideSecondaryView()
        }
    }
}
