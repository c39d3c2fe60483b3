package app.settings2

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.databinding.ViewDataBinding
import app.binding.ListHeaderBinding
import app.listitem.ListItem
import app.model.size.OnboardingOption as ShoppingPreferenceTitle
import app.model.size.OnboardingViewModel as ShoppingPreferenceViewModel
import app.util.setTitle
import com.dorritor.ja.catalogue.R
import onboarding.FashionTasteHeaderItem
import onboarding.GenderItem
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.GroupieViewHolder
import com.xwray.groupie.Item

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
    val children = GroupAdapter<GroupieViewHolder>()

    /** The view model that the rows under this header bind to. */
    val preferenceGroup: ShoppingPreferenceViewModel
        get() = checkNotNull(viewModel)

    /** The option rows under the header, as the screen refreshes them one by one. */
    val itemAdapter: GroupAdapter<GroupieViewHolder>
        get() = children

    override fun getLayoutId(): Int {
        return R.layout.cell_shopping_preference_item
    }

    /**
     * Two header rows are the same item only when their titles are equal.
     */
    override fun isSameAs(other: Item<*>): Boolean {
        return other is ShoppingPreferenceMenuItem && other.title == title
    }

    /**
     * Any two header rows count as the same, so only isSameAs tells them apart.
     */
    override fun isSame(other: Item<*>): Boolean {
        return other is ShoppingPreferenceMenuItem
    }

    override fun bind(viewBinding: ViewDataBinding, position: Int) {
        viewBinding as ListHeaderBinding
        this.binding = viewBinding
        viewBinding.titleText.apply {
            // The title combines the message and option strings resolved from the row's context.
            setTitle(this, context.getString(title.message), context.getString(title.option))
        }
        // The gender and style rows are filled from the view model's lists as they are at this
        // bind; the category row is filled by CategoryPreferenceLambda.
        viewBinding.recyclerList.apply {
            if (layoutManager == null) layoutManager = LinearLayoutManager(context)
            adapter = children
        }
        val viewModel = viewModel ?: return
        when (title) {
            ShoppingPreferenceTitle.GENDER -> {
                children.clear()
                children.addAll(viewModel.genders.map { GenderItem(it, viewModel) })
            }
            ShoppingPreferenceTitle.FASHION_TASTE -> {
                children.clear()
                children.addAll(viewModel.fashionTastes.map { FashionTasteHeaderItem(it, viewModel) })
            }
            else -> Unit
        }
    }

    /** An option of this row was chosen: its "required" hint goes away. */
    fun hideError() {
        binding?.subtitleText?.visibility = View.GONE
    }

    /** The genders that this row's options depend on were all removed: its options are cleared. */
    fun reset() {
        children.clear()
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
