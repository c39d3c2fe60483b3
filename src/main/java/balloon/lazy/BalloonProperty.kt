/*
 * A property delegate that stores a value and runs onChange only when the new value differs from
 * the stored one by equals.
 */
package balloon.lazy

import kotlin.reflect.KProperty

class BalloonProperty<T>(
    initialValue: T,
    private val onChange: () -> Unit
) {

    private var value: T = initialValue

    operator fun getValue(thisRef: Any?, property: KProperty<*>): T = value

    operator fun setValue(
        thisRef: Any?,
        property: KProperty<*>,
        newValue: T
    ) {
        val oldValue = value
        if (oldValue != newValue) {
            value = newValue
            onChange()
        }
    }
}
