/*
 * Inherits the banner fade from transformer.AppSettings and adds static binders in its companion
 * for Java and data binding.
 */
package ui

import android.view.View
import views.ViewVisibilityUtils

/**
 * The media banners' page transformer ([transformer.AppSettings]), with the bindings for product
 * item buttons, bank rows' overlays and the banners' player views.
 */
class AppSettings : transformer.AppSettings() {

    companion object {

        @JvmStatic
        fun bindClick(view: View, listener: View.OnClickListener?) {
            view.setOnClickListener(listener)
        }

        /** Shows or hides [view], fading over the given times when they are set (see [ViewVisibilityUtils]). */
        @JvmStatic
        fun setVisible(view: View?, visible: Boolean?, fadeInMillis: Int?, fadeOutMillis: Int?) {
            // Only forwards to ViewVisibilityUtils.setVisible, so a null view or missing times
            // follow its rules.
            ViewVisibilityUtils.setVisible(view, visible, fadeInMillis, fadeOutMillis)
        }

        /** Shows the playing video over its still image. */
        @JvmStatic
        fun showPlayerView(imageView: View, playerView: View) {
            // The player is made visible before the image is hidden; INVISIBLE keeps the image's
            // space, so the layout does not shift.
            playerView.visibility = View.VISIBLE
            imageView.visibility = View.INVISIBLE
        }
    }
}
