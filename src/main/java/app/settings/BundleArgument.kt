/*
 * Property delegate that reads a fragment argument by key, returning the default when the
 * arguments are null or hold nothing for that key.
 */
package app.settings

import androidx.fragment.app.Fragment
import kotlin.reflect.KProperty

class BundleArgument<T>(
    private val key: String,
    private val defaultValue: T
) {
    operator fun getValue(thisRef: Fragment, property: KProperty<*>): T {
        return thisRef.arguments?.get(key) as? T ?: defaultValue
    }
}
