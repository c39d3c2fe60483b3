/*
 * Makes a BalloonProperty delegate that redraws this view whenever its value changes.
 */
package balloon.lazy

import android.view.View

fun <T> View.invalidatingBalloon(initialValue: T): BalloonProperty<T> {
    return BalloonProperty(initialValue) {
        invalidate()
    }
}
