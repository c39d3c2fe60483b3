// Kotlin's kotlin.properties.ObservableProperty under the obfuscated name `i3.e_2`, in the form the range view's
// mapped delegate extends: a(value) maps the stored value as it is read, c(old, new, property) runs after each change.
package i3

import kotlin.properties.ObservableProperty
import kotlin.reflect.KProperty

abstract class e_2(initialValue: Any?) : ObservableProperty<Any?>(initialValue) {

    abstract fun a(value: Any?): Any?

    abstract fun c(oldValue: Any?, newValue: Any?, property: KProperty<*>)

    override fun getValue(thisRef: Any?, property: KProperty<*>): Any? = a(super.getValue(thisRef, property))

    override fun afterChange(property: KProperty<*>, oldValue: Any?, newValue: Any?) = c(oldValue, newValue, property)
}
