/*
 * Collapsible header cell that inflates a nested list layout into a view stub and hosts its own
 * GroupAdapter. Each bind restores the expanded state, rewires the title click that toggles it,
 * emits an event through the item's events and attaches the adapter to the inner list.
 */
package app.storeselection2

import android.view.View
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding.StoreInventorySectionBinding as CellRecommendStoreHeaderBinding
import app.binding.RecyclerViewBinding2 as ViewRecommendStoreListGroupBinding
import app.recycler.databinding.AdapterItem
import app.settings.SingletonHolder
import app.storelist.ui.StoreListEventViewModel
import com.dorritor.ja.catalogue.R
import search.filter.ExpandRunnable
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.GroupieViewHolder
import com.xwray.groupie.Item

class RecommendStoreHeaderItem(
    private val item: StoreListEventViewModel
) : AdapterItem() {

    var binding: CellRecommendStoreHeaderBinding? = null
    private lateinit var contentBinding: ViewRecommendStoreListGroupBinding
    private val layoutId = R.layout.view_recommend_store_list_group
    var expanded: Boolean = true
    /**
     * Kept across binds, so its items survive rebinding, and each bind reattaches it to the
     * current inner list.
     */
    val adapter = GroupAdapter<GroupieViewHolder>()

    override fun getLayoutId(): Int = R.layout.cell_recommend_store_header

    /**
     * Any two instances count as the same item, so diffing treats every header as one row.
     */
    override fun isItemSame(other: Item<*>): Boolean {
        return other is RecommendStoreHeaderItem
    }

    override fun bind(binding: ViewDataBinding, position: Int) {
        binding as CellRecommendStoreHeaderBinding
        this.binding = binding

        val content = binding.bindingComponent
        // Inflation runs only while the stub is still present.
        content.viewStub?.run {
            layoutResource = layoutId
            inflate()
        }

        binding.setExpanded(expanded)
        binding.titleView.setOnClickListener {
            expanded = !expanded
            binding.expandableLayout.post(ExpandRunnable(binding.expandableLayout, 3))

            if (expanded) {
                binding.expandableLayout.post(ExpandRunnable(binding.expandableLayout, 4))
            }
            binding.setExpanded(expanded)
        }

        // Posts the same runnables as the click handler, so a fresh bind shows the remembered
        // state.
        val layout = binding.expandableLayout
        layout.post(ExpandRunnable(layout, 3))
        if (expanded) {
            layout.post(ExpandRunnable(layout, 4))
        }
        binding.setExpanded(expanded)
        item.events.onNext(SingletonHolder)

        val groupBinding = content.binding as ViewRecommendStoreListGroupBinding
        contentBinding = groupBinding
        groupBinding.list.layoutManager = LinearLayoutManager(binding.root.context)
        contentBinding.list.adapter = adapter
        binding.setVisible(true)
    }

    /**
     * Non-recyclable holders keep the RecyclerView from reusing this cell's view, with its
     * inflated stub, for another item.
     */
    override fun createViewHolder(itemView: View): com.xwray.groupie.databinding.GroupieViewHolder<ViewDataBinding> =
        super.createViewHolder(itemView).also { it.setIsRecyclable(false) }
}
