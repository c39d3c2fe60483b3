/*
 * Function wrapper that maps an integer through the range view's convertValue.
 */
package app.rangeview.animation

import com.quamenix.design.widget.rangeview.SimpleRangeView

class RangeThumbLambda(private val rangeView: SimpleRangeView) : Function1<Int, Any?> {
    override fun invoke(t: Int): Any? = rangeView.convertValue(t)
}
