/*
 * Resizes the empty-list cell after its first layout pass, stretching it from its top to the
 * bottom of the screen, or to the bottom of the list when the text would not fit in that space.
 */
package app.storeselection2

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.binding.LinearTextBinding
import app.display.screenHeight

class EmptyCellLayoutListener(private val binding: LinearTextBinding) :
    View.OnLayoutChangeListener {
    override fun onLayoutChange(
        v: View,
        left: Int,
        top: Int,
        right: Int,
        bottom: Int,
        oldLeft: Int,
        oldTop: Int,
        oldRight: Int,
        oldBottom: Int
    ) {
        // Detaches itself first, because the measure and layout calls below cause another layout
        // change that would otherwise call back into this listener.
        v.removeOnLayoutChangeListener(this)
        val screenHeight = v.context.screenHeight()

        val parent = (v.parent as RecyclerView)
        val itemHeight = screenHeight - parent.top - v.top
        val spaceHeight = when {
            itemHeight > binding.text.height -> itemHeight
            else -> parent.height - v.top
        }
        v.measure(
            View.MeasureSpec.makeMeasureSpec(parent.width, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(spaceHeight, View.MeasureSpec.EXACTLY)
        )
        v.layout(
            v.left,
            v.top,
            v.right,
            v.top + spaceHeight + 200
        )
    }
}
