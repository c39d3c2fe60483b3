/*
 * The base for injected screens: each owns one ScreenTracker and is tracked under its class's
 * simple name unless a subclass overrides it. Tracking is on by default, and the view model setup
 * hook is empty.
 */
package base

import androidx.fragment.app.Fragment
import app.injection.Injectable

/** The common base of the app's injected screens (FlutterHostFragment, HomeFragment): a Fragment with a screen tracker. */
abstract class BaseFragment : Fragment(), Injectable {

    /** Sends this screen's analytics events. */
    val tracker = ScreenTracker()

    /** The name this screen is tracked under. */
    open fun getScreenTitle(): String = javaClass.simpleName

    open fun isTrackingEnabled(): Boolean = true

    /** Called once the screen's view models may be set up. */
    open fun setUpViewModels() {
    }
}
