// Groupie's data-binding item (com.xwray.groupie.databinding.BindableItem, see stubs/com/xwray/groupie) under the renamed package bindable, for any binding; its span asked by position alone.
package bindable

import androidx.databinding.ViewDataBinding
import com.xwray.groupie.databinding.BindableItem

abstract class AdapterItem : BindableItem<ViewDataBinding>() {

    /** The columns this item spans at [position]; a negative answer (the default) spans the whole row. */
    open fun getSpanSize(position: Int): Int = -1

    override fun getSpanSize(spanCount: Int, position: Int): Int =
        getSpanSize(position).takeIf { it >= 0 } ?: spanCount
}
