// Groupie (com.xwray.groupie, see stubs/com/xwray/groupie) under the renamed package app.adapter: Item = Item; ListAdapter = GroupAdapter; RecyclerHolder = GroupieViewHolder; AdapterItem = BindableItem (layout: getLayoutId/layoutRes/layoutId; same row: isSameAs; same content: hasSameContentAs).
package app.adapter

import androidx.databinding.ViewDataBinding

typealias Item<VH> = com.xwray.groupie.Item<VH>
typealias ListAdapter<VH> = com.xwray.groupie.GroupAdapter<VH>
typealias RecyclerHolder = com.xwray.groupie.GroupieViewHolder

/** Groupie-databinding's BindableItem with its layout and identity members under the names its callers here override. */
abstract class AdapterItem : com.xwray.groupie.databinding.BindableItem<ViewDataBinding>() {

    open fun getLayoutId(): Int = layoutRes()
    open fun layoutRes(): Int = layoutId()
    open fun layoutId(): Int = throw IllegalStateException("No layout for ${javaClass.name}")

    override fun getLayout(): Int = getLayoutId()
}
