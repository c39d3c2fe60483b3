// Kotlin's kotlin.properties.ObservableProperty under the obfuscated name `vs.a_2`, in the form the range view's
// property delegates extend: a(property) runs after each change of the value.
package vs

import kotlin.properties.ObservableProperty
import kotlin.reflect.KProperty

abstract class a_2<T>(initialValue: T) : ObservableProperty<T>(initialValue) {

    abstract fun a(property: KProperty<*>)

    override fun afterChange(property: KProperty<*>, oldValue: T, newValue: T) = a(property)
}
