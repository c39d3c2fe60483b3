/*
 * Reads the genderPosition string from a result bundle and ignores the result key. It waits for
 * the gender tab layout's next pre-draw before selecting a tab, so the tabs exist by then. The
 * gender value may be null.
 */
package app.home.banner

import android.os.Bundle
import androidx.core.view.OneShotPreDrawListener

class GenderPositionReceiver(private val fragment: HomeFragment) : ((String, Bundle) -> Unit) {
    override fun invoke(p1: String, p2: Bundle) {
        val gender = p2.getString("genderPosition")
        val genderTab = fragment.binding.genderTab
        OneShotPreDrawListener.add(
            genderTab,
            SelectGenderTabTask(
                genderTab,
                fragment,
                gender
            )
        )
    }
}
