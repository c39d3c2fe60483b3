package app.settings2

import android.view.View
import androidx.databinding.ViewDataBinding
import app.binding.ListHeaderBinding
import app.list.BaseItem
import app.list.ListAdapter
import app.list.RecyclerHolder
import app.listitem.ListItem
import app.model.size.OnboardingOption as ShoppingPreferenceTitle
import app.model.size.OnboardingViewModel as ShoppingPreferenceViewModel
import app.util.setTitle
import com.dorritor.ja.catalogue.R

/**
 * Header row of a shopping preference section, keeping its binding so the visible views can be
 * switched later.
 */
class ShoppingPreferenceMenuItem(private val viewModel: ShoppingPreferenceViewModel?,
                                 private val title: ShoppingPreferenceTitle) : ListItem() {

    /**
     * Null until bound; the show and hide methods do nothing before that.
     */
    var binding: ListHeaderBinding? = null
    private val children = ListAdapter<RecyclerHolder>()

    override fun getLayoutId(): Int {
        return R.layout.cell_shopping_preference_item
    }

    /**
     * Two header rows are the same item only when their titles are equal.
     */
    override fun isSameAs(other: BaseItem): Boolean {
        return other is ShoppingPreferenceMenuItem && other.title == title
    }

    /**
     * Any two header rows count as the same, so only isSameAs tells them apart.
     */
    override fun isSame(other: BaseItem): Boolean {
        return other is ShoppingPreferenceMenuItem
    }

    override fun bind(viewBinding: ViewDataBinding, position: Int) {
        viewBinding as ListHeaderBinding
        this.binding = viewBinding
        viewBinding.titleText.apply {
            // The title combines the message and option strings resolved from the row's context.
            setTitle(this, context.getString(title.message), context.getString(title.option))
        }
    }

    fun showPrimaryView() {
        binding?.subtitleText?.visibility = View.VISIBLE
        binding?.actionText?.visibility = View.GONE
    }

    /**
     * Hides the list too, so only the action text is left visible.
     */
    fun showSecondaryView() {
        binding?.subtitleText?.visibility = View.GONE
        binding?.actionText?.visibility = View.VISIBLE
        binding?.recyclerList?.visibility = View.GONE
    }

    /**
     * Touches only the nested list, leaving the subtitle and action text as they were.
     */
    fun hideSecondaryView() {
        binding?.recyclerList?.visibility = View.GONE
    }
}
