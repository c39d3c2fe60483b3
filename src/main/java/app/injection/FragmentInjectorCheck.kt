/*
 * Attach callback that runs DoubleClickGuard.guard on Injectable or ScreenHost fragments. Any
 * IllegalArgumentException is rethrown with a message naming the activity and fragment classes,
 * and the original is kept as the cause; other fragments pass untouched.
 */
package app.injection

import android.app.Activity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import app.di.ScreenHost
import guard.DoubleClickGuard

class FragmentInjectorCheck(val activity: Activity) : (FragmentManager, Fragment) -> Unit {

    override fun invoke(fm: FragmentManager, f: Fragment) {
        if (f is Injectable || f is ScreenHost) {
            try {
                DoubleClickGuard.guard(f)
            } catch (e: IllegalArgumentException) {
                throw IllegalArgumentException("${activity.javaClass} does not have injector " +
                        "for ${f.javaClass}. Did you forget to declare in Activity's Module?", e)
            }
        }
    }
}
