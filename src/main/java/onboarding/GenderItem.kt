/*
 * Shows one gender option as a data-bound cell, binding it together with the shared view model and
 * styling its title bold when selected. Identity and content are both decided by equality of the
 * gender.
 */
package onboarding

import android.graphics.Typeface

import com.dorritor.ja.catalogue.R

import app.model.size.OnboardingViewModel

import app.model.color.OnboardingGender

import app.binding.ActionTitleBinding

import com.xwray.groupie.Item
import com.xwray.groupie.databinding.BindableItem

class GenderItem(val item: OnboardingGender, val viewModel: OnboardingViewModel) : BindableItem<ActionTitleBinding>() {

    override fun getLayout(): Int = R.layout.cell_new_onboarding_gender_item

    override fun isSameAs(other: Item<*>): Boolean = hasSameContentAs(other)

    override fun hasSameContentAs(other: Item<*>): Boolean {
        return other is GenderItem && other.item == item
    }

    override fun bind(viewBinding: ActionTitleBinding, position: Int) {
        viewBinding.apply {
            sizeGuide = viewModel
            colorChip = item
            if (item.selected) {
                // A null typeface keeps the current font family and changes only the style.
                titleView.setTypeface(null, Typeface.BOLD)
            } else {
                titleView.setTypeface(null, Typeface.NORMAL)
            }
            // Applies the bound variables at once rather than on the next frame, so the cell is
            // current as soon as bind returns.
            executePendingBindings()
        }
    }

}
