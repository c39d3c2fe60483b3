/*
 * While the banner loops, this keeps the RecyclerView's parent from intercepting touches so that
 * swipes stay with the carousel. It never claims the event itself.
 */
package ranking

import android.view.MotionEvent
import androidx.recyclerview.widget.RecyclerView

class BannerTouchInterceptListener(private val banner: CategoryBannerItem) : RecyclerView.SimpleOnItemTouchListener() {
    override fun onInterceptTouchEvent(rv: RecyclerView, e: MotionEvent): Boolean {
        if (banner.isLooping) {
            rv.parent.requestDisallowInterceptTouchEvent(true)
        }
        return false
    }
}
