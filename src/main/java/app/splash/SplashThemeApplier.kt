/*
 * Resolves the splash-screen attributes from the activity's current theme, then switches the
 * activity to the theme that postSplashScreenTheme names, but only when it resolves to a nonzero
 * resource.
 */
package app.splash

import android.app.Activity
import android.content.res.Resources
import android.util.TypedValue
import com.dorritor.ja.catalogue.R

open class SplashThemeApplier(val activity: Activity) {

    open fun applySplashTheme() {
        val theme: Resources.Theme = activity.getTheme()
        val outValue = TypedValue()

        // One TypedValue is reused here, so each resolveAttribute call overwrites the previous
        // result, including the one passed on to applyPostSplashTheme.
        theme.resolveAttribute(R.attr.windowSplashScreenBackground, outValue, true)
        if (theme.resolveAttribute(R.attr.windowSplashScreenAnimatedIcon, outValue, true)) {
            theme.getDrawable(outValue.resourceId)
        }
        theme.resolveAttribute(R.attr.splashScreenIconSize, outValue, true)

        applyPostSplashTheme(theme, outValue)
    }

    fun applyPostSplashTheme(theme: Resources.Theme, outValue: TypedValue) {
        if (theme.resolveAttribute(R.attr.postSplashScreenTheme, outValue, true)) {
            val resId = outValue.resourceId
            // A resource id of 0 means no resource, so in that case the activity keeps its current
            // theme.
            if (resId != 0) {
                activity.setTheme(resId)
            }
        }
    }
}
