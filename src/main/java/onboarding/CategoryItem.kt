/*
 * Shows one onboarding category as a data-bound list cell for a Groupie adapter. Binding sets the
 * category and the shared view model as layout variables, and marks a selected category with bold
 * label text.
 */
package onboarding

import android.graphics.Typeface
import android.view.View
import androidx.databinding.DataBindingUtil

import com.dorritor.ja.catalogue.R

import app.model.size.OnboardingViewModel

import app.model.color.OnboardingCategory

import app.binding.AbstractItemBinding

import com.xwray.groupie.Item
import com.xwray.groupie.viewbinding.BindableItem

class CategoryItem(val viewModel: OnboardingViewModel, val item: OnboardingCategory) : BindableItem<AbstractItemBinding>() {

    override fun getLayout(): Int = R.layout.cell_new_onboarding_category_item

    /**
     * True for any other CategoryItem, whatever category it holds.
     */
    override fun hasSameContentAs(other: Item<*>): Boolean = other is CategoryItem

    override fun bind(viewBinding: AbstractItemBinding, position: Int) {
        viewBinding.item = item
        // Selected categories get bold text, the rest plain.
        val typeface = if (item.selected) Typeface.DEFAULT_BOLD else Typeface.DEFAULT
        viewBinding.mLabelText.typeface = typeface
        viewBinding.state = viewModel
    }

    /**
     * The `!!` throws if the inflated view is not a data-binding layout.
     */
    override fun initializeViewBinding(view: View): AbstractItemBinding = DataBindingUtil.bind(view)!!

}
