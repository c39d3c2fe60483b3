// Guava's Strings.lenientFormat and a consent-SDK preference write that R8 outlined, under the names that
// app.util.DebugLogger calls.
package helpers

import com.google.common.base.Strings

object Helpers {
    fun lenientFormat(template: String?, vararg args: Any?): String = Strings.lenientFormat(template, *args)

    /** Writes [value] under [key] in the SDK preference file [file]. */
    fun putString(file: com.lansano.otpublishers.headless.Internal.Preferences.d_2, key: String, value: String?) {
        file.b().edit().putString(key, value).apply()
    }
}
