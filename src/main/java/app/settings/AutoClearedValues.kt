/*
 * Three ways to create the same AutoClearedValue delegate for a fragment: two extension names for
 * Kotlin and one static method for Java.
 */
package app.settings

import androidx.fragment.app.Fragment
import com.dorritor.ja.catalogue.util.AutoClearedValue

/** A fragment property whose value is cleared each time the fragment's view is destroyed. */
fun <T : Any> Fragment.autoClearedValue(): AutoClearedValue<T> = AutoClearedValue(this)

/** The same delegate as [autoClearedValue], under the name the screens use. */
fun <T : Any> Fragment.autoCleared(): AutoClearedValue<T> = AutoClearedValue(this)

/**
 * A holder object so that Java can call autoClearedValue(fragment) as a static method through
 * JvmStatic.
 */
object AutoClearedValues {
    /** The same delegate as [Fragment.autoClearedValue], for the given fragment. */
    @JvmStatic
    fun <T : Any> autoClearedValue(fragment: Fragment): AutoClearedValue<T> = AutoClearedValue(fragment)
}
