/*
 * Consumes touches outside the window and returns true for them, calling balloon.j() only when
 * balloon.b.C is true; every other action returns false.
 */
package balloon

import android.view.MotionEvent
import android.view.View
import com.skydoves.balloon.Balloon

internal class BalloonTouchListener(val balloon: Balloon) : View.OnTouchListener {

    override fun onTouch(view: View, event: MotionEvent): Boolean {
        if (event.action == MotionEvent.ACTION_OUTSIDE) {
            if (balloon.b.C) {
                balloon.j()
            }
            return true
        }
        return false
    }
}
