// Groupie-databinding (com.xwray.groupie.databinding, see stubs/com/xwray/groupie/databinding) under the obfuscated head ro:
// a_2 = BindableItem (w = bind, y = the binding of a row's view, q = span size, the rest as qo.f_2), b_2 = its GroupieViewHolder (x = binding); AdapterItem = a data-bound item under other member names.
package ro

import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding

typealias b_2<T> = com.xwray.groupie.databinding.GroupieViewHolder<T>

/**
 * Inherits qo.f_2's unbind, so unlike Groupie's BindableItem the view holder's own unbind is
 * skipped unless w's partner v calls it.
 */
abstract class a_2<T : ViewDataBinding> : qo.f_2<b_2<T>>() {

    abstract fun w(viewBinding: T, position: Int)

    open fun y(view: View): T = DataBindingUtil.bind(view)
        ?: throw IllegalStateException("No data binding for the layout of ${javaClass.name}")

    /** The spans of [spanCount] that this row takes. */
    open fun q(spanCount: Int): Int = spanCount

    override fun getSpanSize(spanCount: Int, position: Int): Int = q(spanCount)

    override fun createViewHolder(itemView: View): b_2<T> = b_2(y(itemView))

    override fun bind(viewHolder: b_2<T>, position: Int) {
        w(viewHolder.binding, position)
        viewHolder.binding.executePendingBindings()
    }
}

/** A data-bound item (optionally with an adapter id): getLayoutRes = getLayout; isEqualTo / isSameItem = isSameAs; isSameContent = hasSameContentAs. */
abstract class AdapterItem() : com.xwray.groupie.databinding.BindableItem<ViewDataBinding>() {

    private var adapterId: Long? = null

    constructor(id: Int) : this() {
        adapterId = id.toLong()
    }

    override fun getId(): Long = adapterId ?: super.getId()

    abstract fun getLayoutRes(): Int

    override fun getLayout(): Int = getLayoutRes()

    open fun isEqualTo(other: com.xwray.groupie.Item<*>): Boolean = super.isSameAs(other)

    open fun isSameItem(other: com.xwray.groupie.Item<*>): Boolean = isEqualTo(other)

    open fun isSameContent(other: com.xwray.groupie.Item<*>): Boolean = super.hasSameContentAs(other)

    override fun isSameAs(other: com.xwray.groupie.Item<*>): Boolean = isSameItem(other)

    override fun hasSameContentAs(other: com.xwray.groupie.Item<*>): Boolean = isSameContent(other)
}
