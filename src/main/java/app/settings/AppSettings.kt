/*
 * Helpers that Java calls as plain static methods.
 */
package app.settings

import android.view.View

/** Small helpers for store results and the home banners' video views. */
object AppSettings {

    /**
     * True for null and for an empty collection.
     */
    @JvmStatic
    fun isEmptyOrNull(items: Collection<*>?): Boolean = items.isNullOrEmpty()

    /** Shows the playing video over its still image. */
    @JvmStatic
    fun showVideoView(imageView: View, videoView: View) {
        videoView.visibility = View.VISIBLE
        // INVISIBLE keeps the image's space, so the layout does not shift.
        imageView.visibility = View.INVISIBLE
    }
}
