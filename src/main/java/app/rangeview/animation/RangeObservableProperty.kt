/*
 * Property whose value hook passes values through the supplied getter, and whose change hook,
 * given old and new values, invalidates the range view.
 */
package app.rangeview.animation

import com.quamenix.design.widget.rangeview.SimpleRangeView
import kotlin.reflect.KProperty

class RangeObservableProperty(
        initialValue: Any?,
        private val getter: Function1<Any?, Any?>,
        private val rangeView: SimpleRangeView
) : i3.e_2(initialValue) {

    override fun a(value: Any?): Any? = getter.invoke(value)

    override fun c(oldValue: Any?, newValue: Any?, property: KProperty<*>) {
        rangeView.invalidate()
    }
}
