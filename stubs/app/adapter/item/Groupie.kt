// Groupie (com.xwray.groupie, see stubs/com/xwray/groupie) under the renamed package app.adapter.item: AdapterItem = BindableItem (layout: getLayoutId; same row: isSameItem; same content: isContentSame).
package app.adapter.item

import androidx.databinding.ViewDataBinding

/** Groupie-databinding's BindableItem with its layout and identity members under the names its callers here override. */
abstract class AdapterItem : com.xwray.groupie.databinding.BindableItem<ViewDataBinding>() {

    abstract fun getLayoutId(): Int

    override fun getLayout(): Int = getLayoutId()

    open fun isSameItem(other: com.xwray.groupie.Item<*>): Boolean = super.isSameAs(other)

    override fun isSameAs(other: com.xwray.groupie.Item<*>): Boolean = isSameItem(other)

    open fun isContentSame(other: com.xwray.groupie.Item<*>): Boolean = super.hasSameContentAs(other)

    override fun hasSameContentAs(other: com.xwray.groupie.Item<*>): Boolean = isContentSame(other)
}
