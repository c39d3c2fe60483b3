// Groupie-databinding's BindableItem (com.xwray.groupie.databinding, see stubs/com/xwray/groupie) under the renamed name app.listitem.ListItem (layout: getLayoutId; same content: isSame).
package app.listitem

import androidx.databinding.ViewDataBinding

/** Groupie-databinding's BindableItem for any binding, with its layout and content members under the names its callers here override. */
abstract class ListItem : com.xwray.groupie.databinding.BindableItem<ViewDataBinding>() {

    abstract fun getLayoutId(): Int

    override fun getLayout(): Int = getLayoutId()

    open fun isSame(other: com.xwray.groupie.Item<*>): Boolean = super.hasSameContentAs(other)

    override fun hasSameContentAs(other: com.xwray.groupie.Item<*>): Boolean = isSame(other)
}
