/*
 * Guesses keyboard visibility from this layout's height changes and pushes true for shown or false
 * for hidden on shownKeyboard.
 */
package com.quamenix.design.widget

import android.content.Context
import android.content.res.Resources
import android.util.AttributeSet
import android.widget.LinearLayout
import io.reactivex.subjects.PublishSubject

class HideViewLayout(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs, 0) {
    val shownKeyboard: PublishSubject<Boolean> = PublishSubject.create()

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        // The first layout reports oldh as 0, so there is no earlier height to compare against.
        if (oldh == 0) {
            return
        }

        val scale: Float = Resources.getSystem().displayMetrics.density
        // The pixel change is converted to dp: a drop from 1000 to 400 px at density 2.5 gives
        // -240, which emits true.
        val diff: Float = (h - oldh) / scale
        // Height changes of up to 160dp are not treated as the keyboard opening or closing
        if (diff in -160.0f..160.0f) {
            return
        }

        if (diff > 0) {
            shownKeyboard.onNext(false)
        } else {
            shownKeyboard.onNext(true)
        }
    }
}
