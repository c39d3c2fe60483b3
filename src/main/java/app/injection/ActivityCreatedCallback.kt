/*
 * Runs when an activity is created. Activities marked Injectable, FragNavHost or ScreenHost
 * require the Application to be a FragNavHost, and the two are bound through ErrorLogger. The
 * callback then logs a screen view for Trackable or available BackHandler activities and sends
 * collector data for CertonaScreen activities. For a FragmentActivity it registers fragment
 * callbacks: an injection check on attach, collector data before create, and logging on pause.
 */
package app.injection

import android.app.Activity
import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import app.di.BackHandler
import app.di.ScreenHost
import app.settings.SettingsFragmentCallbacks
import certona.CertonaDataCollector as CertonaScreen
import com.dorritor.ja.catalogue.App
import errorlog.ErrorLogger
import injection.FragNavHost

class ActivityCreatedCallback(val app: App) : (Activity, Bundle?) -> Unit {

    override fun invoke(a: Activity, savedInstanceState: Bundle?) {
        a.run {
            if (this is Injectable || this is FragNavHost || this is ScreenHost) {
                val application = application
                if (application is FragNavHost) {
                    ErrorLogger.bindNavHost(this, application)
                } else {
                    throw RuntimeException(String.format(
                            "%s does not implement %s",
                            application.javaClass.canonicalName, FragNavHost::class.java.canonicalName))
                }
            }
            if (this is Trackable) {
                app.firebaseAnalyticsManager.logActivityScreen(this)
            }
            // These checks are independent ifs, so an activity that is both Trackable and an
            // available BackHandler is logged twice.
            if (this is BackHandler && this.isAvailable()) {
                app.firebaseAnalyticsManager.logActivityScreen(this)
            }
            if (this is CertonaScreen) {
                app.certonaDataCollectionManager.sendCollectorData(this)
            }
            if (this is FragmentActivity) {
                // The trailing true makes the registration recursive, so fragments in child
                // fragment managers also get these callbacks.
                supportFragmentManager.registerFragmentLifecycleCallbacks(
                        SettingsFragmentCallbacks(
                                onFragmentAttached = FragmentInjectorCheck(this),
                                onFragmentPreCreated = CertonaFragmentTracker(app),
                                onFragmentPaused = FragmentVisibilityHandler(app)), true)
            }
        }
    }
}
