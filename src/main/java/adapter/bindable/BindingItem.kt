/*
 * Routes each Groupie BindableItem hook through two overridable names in turn: getLayout to
 * getLayoutResId and then layoutRes, and initializeViewBinding to createViewBinding and then
 * createBinding. A row must override one name in each of these two chains, or the last link throws
 * IllegalStateException naming the row's class. The diff names fall back to Groupie's own defaults
 * through super.
 */
package adapter.bindable

import android.view.View
import androidx.viewbinding.ViewBinding
import com.xwray.groupie.Item
import com.xwray.groupie.viewbinding.BindableItem

/**
 * A list row bound through a view binding that the row creates for its own layout. Rows name the
 * layout getLayoutResId or layoutRes, the binding createViewBinding or createBinding, and the
 * diff's questions areItemsTheSame, areContentsTheSame and getContentType (the change payload).
 */
abstract class BindingItem : BindableItem<ViewBinding>() {

    open fun getLayoutResId(): Int = layoutRes()

    open fun layoutRes(): Int = throw IllegalStateException("No layout for ${javaClass.name}")

    open fun createViewBinding(view: View): ViewBinding = createBinding(view)

    open fun createBinding(view: View): ViewBinding =
        throw IllegalStateException("No binding for ${javaClass.name}")

    override fun getLayout(): Int = getLayoutResId()

    override fun initializeViewBinding(view: View): ViewBinding = createViewBinding(view)

    /**
     * Calls Groupie's own check through super, so the isSameAs override below does not loop back
     * into this method.
     */
    open fun areItemsTheSame(other: Item<*>): Boolean = super.isSameAs(other)

    override fun isSameAs(other: Item<*>): Boolean = areItemsTheSame(other)

    open fun areContentsTheSame(other: Item<*>): Boolean = super.hasSameContentAs(other)

    override fun hasSameContentAs(other: Item<*>): Boolean = areContentsTheSame(other)

    open fun getContentType(newItem: Item<*>): Any? = super.getChangePayload(newItem)

    override fun getChangePayload(newItem: Item<*>): Any? = getContentType(newItem)

    /** The row of a grid that the cell at [position] sits in; a plain list has one cell a row. */
    open fun getRowPosition(position: Int): Int = position
}
