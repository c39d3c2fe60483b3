// Groupie (com.xwray.groupie, see stubs/com/xwray/groupie) under the renamed package recyclerbinding: AdapterItem = BindableItem (layout: getLayoutId/layoutRes; same row: isSameItem/isItemSame; same content: areContentsTheSame/isContentSame).
package recyclerbinding

import androidx.databinding.ViewDataBinding

/** Groupie-databinding's BindableItem with its layout and identity members under the names its callers here override. */
abstract class AdapterItem<T : ViewDataBinding> : com.xwray.groupie.databinding.BindableItem<T>() {

    open fun getLayoutId(): Int = layoutRes()
    /**
     * An item overriding neither getLayoutId nor layoutRes throws when laid out, where Groupie's
     * getLayout is abstract instead.
     */
    open fun layoutRes(): Int = throw IllegalStateException("No layout for ${javaClass.name}")

    override fun getLayout(): Int = getLayoutId()

    open fun isSameItem(other: com.xwray.groupie.Item<*>): Boolean = isItemSame(other)
    open fun isItemSame(other: com.xwray.groupie.Item<*>): Boolean = super.isSameAs(other)

    override fun isSameAs(other: com.xwray.groupie.Item<*>): Boolean = isSameItem(other)

    open fun areContentsTheSame(other: com.xwray.groupie.Item<*>): Boolean = isContentSame(other)
    open fun isContentSame(other: com.xwray.groupie.Item<*>): Boolean = super.hasSameContentAs(other)

    override fun hasSameContentAs(other: com.xwray.groupie.Item<*>): Boolean = areContentsTheSame(other)
}
