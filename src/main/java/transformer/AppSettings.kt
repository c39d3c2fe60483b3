/*
 * Sets each page's alpha from its offset: 0 gives 1, 0.5 gives 0.75, and 1 or beyond stays at 0.5.
 */
package transformer

import android.view.View
import androidx.viewpager2.widget.ViewPager2
import kotlin.math.abs

/** The home banners' page transformer: pages fade to half as they move a full page off centre. */
open class AppSettings : ViewPager2.PageTransformer {

    override fun transformPage(page: View, position: Float) {
        page.alpha = 1f - minOf(1f, abs(position)) / 2f
    }
}
