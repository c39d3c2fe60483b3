/*
 * Static helpers for Java: one hides a source behind ObservableHide, the other writes an int
 * preference.
 */
package extensions

import android.content.SharedPreferences
import io.reactivex.ObservableSource
import io.reactivex.internal.operators.observable.ObservableHide

/**
 * JvmStatic members, so Java calls them on CommonUtils directly.
 */
object CommonUtils {
    /** The subject as a plain Observable (its Subject side hidden); owner is the object that holds it. */
    @JvmStatic
    fun <T : Any> asObservable(source: ObservableSource<T>, @Suppress("UNUSED_PARAMETER") owner: Any?): ObservableHide<T> =
        ObservableHide(source)

    /**
     * apply writes in the background and gives no success result.
     */
    @JvmStatic
    fun putInt(prefs: SharedPreferences, key: String, value: Int) = prefs.edit().putInt(key, value).apply()
}
