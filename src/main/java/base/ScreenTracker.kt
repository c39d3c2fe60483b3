/*
 * Every analytics call only writes one Timber info line with its arguments, so events can be
 * followed in the log. Nothing is sent or stored, and null arguments appear as "null".
 */
package base

import androidx.fragment.app.Fragment
import timber.log.Timber

/**
 * The analytics events a [BaseFragment] sends. Analytics services are not part of this build, so
 * each event is written to the log.
 */
class ScreenTracker {

    fun sendEvent(category: String, action: String, label: String? = null, gender: String? = null) {
        Timber.i("event %s/%s label=%s gender=%s", category, action, label, gender)
    }

    fun sendScreenView(screenName: String, screenClass: String?, level: String? = null) {
        Timber.i("screen %s (%s) level=%s", screenName, screenClass, level)
    }

    /**
     * Logs the fragment's class simple name, not its getScreenTitle value.
     */
    fun sendGenderView(fragment: Fragment, gender: String?) {
        Timber.i("gender view %s gender=%s", fragment.javaClass.simpleName, gender)
    }

    fun trackIxtaVoShown() {
        Timber.i("ixtavo tooltip shown")
    }

    fun startPageTracking(level: String) {
        Timber.i("page tracking start %s", level)
    }

    fun endPageTracking(level: String) {
        Timber.i("page tracking end %s", level)
    }
}
