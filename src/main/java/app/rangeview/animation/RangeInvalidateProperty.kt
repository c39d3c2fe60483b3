package app.rangeview.animation

import com.quamenix.design.widget.rangeview.SimpleRangeView
import kotlin.reflect.KProperty

// Recalculates and redraws the range view whenever the value changes.
class RangeInvalidateProperty(
        initialValue: Number,
        private val rangeView: SimpleRangeView
) : vs.a_2<Any?>(initialValue) {

    override fun a(property: KProperty<*>) {
        with(rangeView) {
            // Recalculate first so the redraw sees new values; no layout pass is requested.
            recalculate()
            invalidate()
        }
    }
}
