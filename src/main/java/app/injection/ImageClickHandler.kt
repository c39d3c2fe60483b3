/*
 * Acts only on Image in-app message events. It shows an ImageOnlyDialogFragment carrying the image
 * URL and registers a result listener under "onClickImageListener" that runs OpenImageLinkAction.
 */
package app.injection

import android.app.Activity
import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import app.checkout.InAppMessageDisplay
import app.ui.common.ImageOnlyDialogFragment
import fragmentresult.ResultListenerAdapter

class ImageClickHandler(val activity: Activity): (InAppMessageDisplay.InAppMessageEvent) -> Unit {
    override fun invoke(clickEvent: InAppMessageDisplay.InAppMessageEvent) {
        val curActivity = activity
        if (clickEvent is InAppMessageDisplay.InAppMessageEvent.Image) {
            // Throws ClassCastException unless the activity is a FragmentActivity.
            val setting = (curActivity as FragmentActivity).supportFragmentManager
            val args = Bundle().apply {
                putString("imageUrl", clickEvent.imageUrl)
            }

            val onClickImageMessageListener = OpenImageLinkAction(clickEvent,
                    curActivity)

            // The listener follows the activity's lifecycle, and a later registration under the
            // same key replaces this one.
            setting.setFragmentResultListener("onClickImageListener", curActivity, ResultListenerAdapter(3,onClickImageMessageListener))

            val imageOnlyDialogFragment = ImageOnlyDialogFragment()
            imageOnlyDialogFragment.arguments = args
            imageOnlyDialogFragment.show(setting, "")
        }
    }
}
