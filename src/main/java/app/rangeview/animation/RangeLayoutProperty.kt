package app.rangeview.animation

import com.quamenix.design.widget.rangeview.SimpleRangeView
import kotlin.reflect.KProperty

// Recalculates and re-lays out the range view whenever the value changes.
class RangeLayoutProperty(
        initialValue: Number,
        private val rangeView: SimpleRangeView
) : vs.a_2<Any?>(initialValue) {

    override fun a(property: KProperty<*>) {
        with(rangeView) {
            // Recalculate before requestLayout so measuring sees the new values, including size
            // changes.
            recalculate()
            requestLayout()
        }
    }
}
