/*
 * Pause callback that logs a fragment screen view, then calls startUseCase.dismiss unless the host
 * is one of the four excluded activities. Trackable fragments with tracking enabled have
 * pauseTracking and then resumeTracking called before they are logged. Failing that, available
 * BackHandler fragments are logged.
 */
package app.injection

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import app.di.BackHandler
import com.dorritor.ja.catalogue.App
import com.dorritor.ja.catalogue.optout.view.mobile.withdrawn.WithdrawnActivity
import com.dorritor.ja.catalogue.view.mobile.CountrySwitcherFlutterActivity
import com.dorritor.ja.catalogue.view.mobile.forceupdate.ForceUpdateActivity
import com.dorritor.ja.catalogue.view.mobile.maintenance.MaintenanceModeActivity

class FragmentVisibilityHandler(val app: App) : (FragmentManager, Fragment) -> Unit {

    override fun invoke(fm: FragmentManager, f: Fragment) {
        // when takes only the first matching branch, so a fragment that is both an enabled
        // Trackable and an available BackHandler is logged once.
        when {
            f is Trackable && f.isTrackingEnabled() -> {
                val tracker = app.firebaseAnalyticsManager
                f.pauseTracking()
                f.resumeTracking()
                tracker.logFragmentScreen(f)
            }
            f is BackHandler && f.isAvailable() -> {
                app.firebaseAnalyticsManager.logFragmentScreen(f)
            }
        }
        if(f.activity !is MaintenanceModeActivity &&
                f.activity !is ForceUpdateActivity &&
                f.activity !is WithdrawnActivity &&
                f.activity !is CountrySwitcherFlutterActivity) {
            // This shadows the constructor's app. The cast throws if the fragment has no activity,
            // because the safe call then yields null, or if the Application is not App.
            val app = f.activity?.application as App
            // dismiss() checks the app status and opens the gate screen it calls for.
            app.startUseCase.dismiss()
        }
    }
}
