/*
 * Converts an integer with the range view's convertValue and returns the result.
 */
package app.rangeview.animation

import com.quamenix.design.widget.rangeview.SimpleRangeView

class RangeValueLambda(private val rangeView: SimpleRangeView) : Function1<Int, Any?> {
    override fun invoke(t: Int): Any? = rangeView.convertValue(t)
}
