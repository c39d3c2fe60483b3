/*
 * Keeps a video cell's background panel as tall as the overlay this listener watches, whatever
 * kind is given.
 */
package app.home.banner

import android.view.View
import app.binding.HomeVideoBinding

/**
 * The layout listener of a media banner's separate overlay: [kind] 1 is the separate layout and 0
 * the separate layout with a price. In both, the video cell's background panel takes the overlay's
 * height, so the overlay's text always stands on it.
 */
class BannerLayoutChangeListener(private val binding: HomeVideoBinding, private val kind: Int) :
    View.OnLayoutChangeListener {
    override fun onLayoutChange(
        v: View,
        left: Int,
        top: Int,
        right: Int,
        bottom: Int,
        oldLeft: Int,
        oldTop: Int,
        oldRight: Int,
        oldBottom: Int
    ) {
        val height = bottom - top
        // Without layout params there is nothing to size, so the change is skipped.
        val params = binding.background.layoutParams ?: return
        // Setting layoutParams requests a new layout, so it is done only when the height differs.
        // An overlay laid out from top 100 to bottom 340 sets the height to 240.
        if (params.height != height) {
            params.height = height
            binding.background.layoutParams = params
        }
    }
}
