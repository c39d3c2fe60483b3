// Groupie (com.xwray.groupie, see stubs/com/xwray/groupie) under the renamed package app.list: AdapterItem = BindableItem (layout: getLayoutId; same row: isSameItem; same content: hasSameContentAs).
package app.list

import androidx.databinding.ViewDataBinding

/** Groupie-databinding's BindableItem with its layout and identity members under the names its callers here override. */
abstract class AdapterItem : com.xwray.groupie.databinding.BindableItem<ViewDataBinding>() {

    abstract fun getLayoutId(): Int

    override fun getLayout(): Int = getLayoutId()

    open fun isSameItem(other: com.xwray.groupie.Item<*>): Boolean = super.isSameAs(other)

    override fun isSameAs(other: com.xwray.groupie.Item<*>): Boolean = isSameItem(other)

    /** The row of a grid that the cell at [position] sits in; a plain list has one cell a row. */
    open fun getSpanIndex(position: Int): Int = position
}

/** GroupAdapter.add(Group) under the name the settings screens call it by. */
fun <VH : com.xwray.groupie.GroupieViewHolder> com.xwray.groupie.GroupAdapter<VH>.submit(group: com.xwray.groupie.Group) = add(group)
