/*
 * A list row that hosts a nested RecyclerView fed by an adapter the row owns across rebinds. bind
 * attaches that adapter and stores the binding, and isBound lets callers check that bind has run
 * before touching binding or filling the adapter.
 */
package cartadded

import androidx.recyclerview.widget.LinearLayoutManager
import app.binding.ImageListBinding
import app.caldavel.CaldaVelViewModel
import com.dorritor.ja.catalogue.R
import recyclerbinding.AdapterItem
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.GroupieViewHolder
import com.xwray.groupie.Item

class FlowerSectionItem(val viewModel: CaldaVelViewModel) : AdapterItem<ImageListBinding>() {

    val adapter: GroupAdapter<GroupieViewHolder> = GroupAdapter()
    lateinit var binding: ImageListBinding

    val isBound: Boolean
        get() = ::binding.isInitialized

    override fun layoutRes(): Int {
        return R.layout.cell_flower_add_to_cart_section
    }

    /**
     * Two rows count as the same item only when both are FlowerSectionItem and their view models
     * report equal isBasketVisible values.
     */
    override fun isItemSame(other: Item<*>): Boolean {
        return other is FlowerSectionItem && other.viewModel.isBasketVisible == viewModel.isBasketVisible
    }

    /**
     * Any two FlowerSectionItem rows compare as equal content, regardless of their view models.
     */
    override fun isContentSame(other: Item<*>): Boolean {
        return other is FlowerSectionItem
    }

    override fun bind(viewBinding: ImageListBinding, position: Int) {
        viewBinding.viewModel = viewModel
        val context = viewBinding.recyclerView.context
        with(viewBinding.recyclerView) {
            layoutManager = LinearLayoutManager(context)
            adapter = this@FlowerSectionItem.adapter
        }
        // Stored last, so isBound turns true only after the layout manager and adapter are
        // attached.
        this.binding = viewBinding
    }
}
