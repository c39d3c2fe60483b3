package app.catalogue2

import android.view.MotionEvent
import androidx.recyclerview.widget.RecyclerView

class ParentInterceptTouchListener : RecyclerView.SimpleOnItemTouchListener() {

    /**
     * Returns false so this listener never takes the gesture itself; it only toggles whether the
     * parent may intercept, on every event.
     */
    override fun onInterceptTouchEvent(rv: RecyclerView, e: MotionEvent): Boolean {
        // Keep the parent from intercepting once the list cannot scroll further to the right
        if (!rv.canScrollHorizontally(1)) {
            rv.parent.requestDisallowInterceptTouchEvent(true)
        } else {
            rv.parent.requestDisallowInterceptTouchEvent(false)
        }
        return false
    }
}
