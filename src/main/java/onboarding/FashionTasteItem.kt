/*
 * Shows one fashion-taste option as a data-bound grid cell, binding the taste, the group title it
 * belongs to and the shared view model.
 */
package onboarding

import com.dorritor.ja.catalogue.R

import app.model.size.OnboardingViewModel

import app.model.color.OnboardingFashionTaste

import app.binding.ImageTextBinding2

import com.xwray.groupie.Item
import com.xwray.groupie.databinding.BindableItem

class FashionTasteItem(val gender: String, val item: OnboardingFashionTaste, val viewModel: OnboardingViewModel) : BindableItem<ImageTextBinding2>() {

    override fun getLayout(): Int = R.layout.cell_new_onboarding_fashion_taste_item

    /**
     * Identity and content are both equality of the taste, so the gender label plays no part.
     */
    override fun isSameAs(other: Item<*>): Boolean = hasSameContentAs(other)

    override fun hasSameContentAs(other: Item<*>): Boolean {
        return other is FashionTasteItem && other.item == item
    }

    override fun bind(viewBinding: ImageTextBinding2, position: Int) {
        viewBinding.item = item
        // The group title from the header is bound as this cell's title.
        viewBinding.title = gender
        viewBinding.state = viewModel
    }

}
