/*
 * Static helpers for Java callers.
 */
package util

import android.view.View
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager

/** Shows the payment screens' dialogs on a fragment manager under a tag, and a banner's still image. */
object AppSettings {

    /**
     * Shows at once with no state check, unlike showFragmentDialog; a null tag leaves the dialog
     * without one.
     */
    @JvmStatic
    fun showDialog(dialog: DialogFragment, manager: FragmentManager, tag: String?) {
        dialog.show(manager, tag)
    }

    /** Shows the banner's still image in place of its video. */
    @JvmStatic
    fun showVideoOrImage(videoView: View, imageView: View) {
        // The image is shown before the video is hidden; INVISIBLE keeps the video's layout space.
        imageView.visibility = View.VISIBLE
        videoView.visibility = View.INVISIBLE
    }
}
