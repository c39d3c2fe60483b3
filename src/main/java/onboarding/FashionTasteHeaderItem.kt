/*
 * Shows one fashion-taste group as a titled cell that holds its own three-column grid of taste
 * cells. The pair's first value is the title, and its second is the list of tastes. Each bind
 * points the inner RecyclerView at this item's own adapter and refills that adapter with fresh
 * child items.
 */
package onboarding

import androidx.recyclerview.widget.GridLayoutManager

import com.dorritor.ja.catalogue.R

import app.model.size.OnboardingViewModel

import app.model.color.OnboardingFashionTaste

import app.binding.ListItemBinding

import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.GroupieViewHolder
import com.xwray.groupie.Item
import com.xwray.groupie.databinding.BindableItem

class FashionTasteHeaderItem(val item: Pair<String, List<OnboardingFashionTaste>>, val viewModel: OnboardingViewModel) : BindableItem<ListItemBinding>() {

    override fun getLayout(): Int = R.layout.cell_new_onboarding_fashion_taste_header_item

    /**
     * One child adapter per header item, reused across binds.
     */
    val adapter = GroupAdapter<GroupieViewHolder>()

    /** [adapter] under the name the shopping-preference screen uses. */
    val childAdapter: GroupAdapter<GroupieViewHolder>
        get() = adapter

    /**
     * Identity is the content check, so two headers match only when their pairs are equal.
     */
    override fun isSameAs(other: Item<*>): Boolean = hasSameContentAs(other)

    override fun hasSameContentAs(other: Item<*>): Boolean {
        return other is FashionTasteHeaderItem && other.item == item
    }

    override fun bind(viewBinding: ListItemBinding, position: Int) {
        viewBinding.item = viewModel
        viewBinding.titleView.text = item.first
        viewBinding.recyclerView.apply {
            // The Groupie span lookup lets each child choose how many of the three columns it
            // takes.
            layoutManager = GridLayoutManager(context, 3).apply {
                spanSizeLookup = this@FashionTasteHeaderItem.adapter.spanSizeLookup
            }
            adapter = this@FashionTasteHeaderItem.adapter
            // No change animations play when the grid is cleared and refilled.
            itemAnimator = null
        }
        // Clearing first stops a rebind from adding the children twice.
        adapter.clear()
        adapter.addAll(item.second.map {
            // Each child gets the group title as its gender label.
            FashionTasteItem(item.first, it, viewModel)
        })
    }

}
