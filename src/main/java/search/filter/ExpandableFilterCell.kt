/*
 * Base adapter item for a filter section that inflates a content layout chosen by the subclass
 * into a stub inside a shared expandable layout. bind stores the binding, attaches the view model,
 * inflates the content, then calls onBindContent before setting the expansion state. binding is
 * lateinit, so isExpanded, expand and collapse fail before the first bind.
 */
package search.filter

import android.view.View

import com.dorritor.ja.catalogue.R

import app.adapter.AdapterItem
import app.binding.SizeSelectorBinding
import app.event.Notification
import app.favorite.bridge.FilterViewModel
import app.search2.SearchFilterGroup
import com.xwray.groupie.databinding.GroupieViewHolder

abstract class ExpandableFilterCell(
        private val viewModel: FilterViewModel?,
        private val layoutResId: Int,
        val group: SearchFilterGroup,
        private val alwaysExpanded: Boolean
) : AdapterItem<SizeSelectorBinding>() {
    lateinit var binding: SizeSelectorBinding

    /** Whether the section's content is open; the header's tap toggles it. */
    val isExpanded: Boolean
        get() = binding.expandableContent.isExpanded

    fun expand() = binding.expandableContent.expand()

    fun collapse() = binding.expandableContent.collapse()

    override fun getLayoutId(): Int {
        return R.layout.cell_filter_expandable
    }

    override fun createViewHolder(itemView: View): GroupieViewHolder<SizeSelectorBinding> {
        val viewHolder = super.createViewHolder(itemView)
        // Holders are never recycled, so each one keeps the content inflated into its stub and is
        // not reused for another section.
        viewHolder.setIsRecyclable(false)
        return viewHolder
    }

    /** Called on each bind once the section's own content layout is inflated. */
    open fun onBindContent(viewBinding: SizeSelectorBinding, layoutId: Int) {}

    override fun bind(viewBinding: SizeSelectorBinding, position: Int) {
        binding = viewBinding
        binding.item = viewModel

        val content = binding.itemState
        // After the first inflation the stub proxy yields no stub, so rebinding the same view
        // skips inflation.
        content.viewStub?.apply {
            layoutResource = layoutResId
            inflate()
        }
        onBindContent(viewBinding, layoutResId)

        // Cells that are not always expanded are opened on bind when they are collapsed.
        if ((alwaysExpanded).not() && !binding.expandableContent.isExpanded) {
            when (binding.expandableContent.isExpanded) {
                false -> binding.expandableContent.expand()
                true -> binding.expandableContent.collapse()
            }
        }

        viewModel?.clearClicks?.accept(Notification)

    }
}
