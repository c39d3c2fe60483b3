/*
 * Keeps a nested vertical list's drags away from its scrolling parent, until the list is at its
 * top and the finger moves down. It watches touches only and never consumes an event.
 */
package app.home.banner

import android.view.MotionEvent
import androidx.recyclerview.widget.RecyclerView
import kotlin.jvm.internal.Ref

class ParentScrollInterceptor(
    private val lastY: Ref.FloatRef,
    private val canScrollUp: Ref.BooleanRef,
) : RecyclerView.OnItemTouchListener {
    override fun onInterceptTouchEvent(rv: RecyclerView, e: MotionEvent): Boolean {
        when (e.action) {
            MotionEvent.ACTION_DOWN -> {
                lastY.element = e.y
                canScrollUp.element = rv.canScrollVertically(-1)
            }
            MotionEvent.ACTION_MOVE -> {
                // lastY is set only on ACTION_DOWN, so each move is compared with the touch-down
                // point. An upward move, or any move while the list can still scroll up, keeps the
                // parent out.
                if (canScrollUp.element || lastY.element >= e.y) {
                    rv.parent.requestDisallowInterceptTouchEvent(true)
                } else {
                    rv.parent.requestDisallowInterceptTouchEvent(false)
                }
            }
        }
        return false
    }

    override fun onTouchEvent(rv: RecyclerView, e: MotionEvent) = Unit

    override fun onRequestDisallowInterceptTouchEvent(disallowIntercept: Boolean) = Unit
}
