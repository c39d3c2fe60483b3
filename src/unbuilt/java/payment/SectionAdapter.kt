package payment

import items.ListAdapter
import items.RecyclerHolder

/**
 * Unbinds a recycled holder's item so it drops references to the view.
 */
class SectionAdapter<VH : RecyclerHolder> : ListAdapter() {

    override fun u(holder: RecyclerHolder) {
        holder.item.unbind(holder)
    }
}
