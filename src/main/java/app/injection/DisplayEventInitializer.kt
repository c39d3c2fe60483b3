/*
 * Builds an InAppMessageDisplay whose events go to an ImageClickHandler for this activity and
 * installs it in the shared LoadingStateHolder.
 */
package app.injection

import android.app.Activity
import app.checkout.InAppMessageDisplay
import loading.LoadingStateHolder

object DisplayEventInitializer : (Activity) -> Unit {
    override fun invoke(a: Activity) {
        val display = InAppMessageDisplay(ImageClickHandler(a))
        LoadingStateHolder.instance().setInAppMessageDisplay(display)
    }
}
