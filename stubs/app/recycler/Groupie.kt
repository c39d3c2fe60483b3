// Groupie (com.xwray.groupie, see stubs/com/xwray/groupie) under the renamed package app.recycler: Item = Item; ListAdapter = GroupAdapter; ItemAdapter = Section; RecyclerHolder = GroupieViewHolder; BindableViewHolder = the data-binding GroupieViewHolder; AdapterItem = BindableItem of any binding (layout: getLayoutId; same row: areItemsTheSame; same content: areContentsTheSame).
package app.recycler

/** Groupie-databinding's BindableItem for any binding, with its layout and identity members under the names its callers here override. */
abstract class AdapterItem : com.xwray.groupie.databinding.BindableItem<androidx.databinding.ViewDataBinding>() {

    abstract fun getLayoutId(): Int

    override fun getLayout(): Int = getLayoutId()

    open fun areItemsTheSame(other: com.xwray.groupie.Item<*>): Boolean = super.isSameAs(other)

    override fun isSameAs(other: com.xwray.groupie.Item<*>): Boolean = areItemsTheSame(other)

    open fun areContentsTheSame(other: com.xwray.groupie.Item<*>): Boolean = super.hasSameContentAs(other)

    override fun hasSameContentAs(other: com.xwray.groupie.Item<*>): Boolean = areContentsTheSame(other)
}
