// Groupie (com.xwray.groupie, see stubs/com/xwray/groupie) under the renamed package app.adapter: AdapterItem = BindableItem of a given binding (layout: getLayoutId/layoutRes/layoutId; same row: isSameItem/isSameAs; same content: hasSameContentAs; span: spanSize).
package app.adapter

import androidx.databinding.ViewDataBinding

/** Groupie-databinding's BindableItem with its layout and identity members under the names its callers here override. */
abstract class AdapterItem<T : ViewDataBinding> : com.xwray.groupie.databinding.BindableItem<T>() {

    open fun getLayoutId(): Int = layoutRes()
    open fun layoutRes(): Int = layoutId()
    /**
     * Overriding none of getLayoutId, layoutRes or layoutId throws here at run time, whereas
     * Groupie's getLayout is abstract and must be overridden.
     */
    open fun layoutId(): Int = throw IllegalStateException("No layout for ${javaClass.name}")

    override fun getLayout(): Int = getLayoutId()

    open fun isSameItem(other: com.xwray.groupie.Item<*>): Boolean = super.isSameAs(other)

    override fun isSameAs(other: com.xwray.groupie.Item<*>): Boolean = isSameItem(other)

    /** The columns this item spans at [position]; a negative answer (the default) spans the whole row. */
    open fun spanSize(position: Int): Int = -1

    override fun getSpanSize(spanCount: Int, position: Int): Int =
        spanSize(position).takeIf { it >= 0 } ?: spanCount
}
