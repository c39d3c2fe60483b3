/*
 * Handles each progress tick. At exactly 40 it restores the saved screen brightness and hides the
 * QR layout. Any other value sets the image's top margin to half of that value converted from dp
 * to pixels.
 */
package app.paycard

import android.widget.FrameLayout
import kotlin.jvm.internal.Lambda
import app.util.DebugLogger

class ProgressOffsetUpdater(private val fragment: PayCardFragment) : Lambda<Unit>(1), (Long?) -> Unit {

    override fun invoke(progress: Long?) {
        if (progress == 40L) {
            val attrs = fragment.requireActivity().window.attributes
            attrs.screenBrightness = fragment.originalBrightness
            fragment.requireActivity().window.attributes = attrs
            fragment.hideQrLayout()
        } else {
            val layoutParams =
                fragment.binding.image.layoutParams as FrameLayout.LayoutParams
            // A null tick throws at the !! operator.
            layoutParams.topMargin = DebugLogger.dpToPx(progress!!).toInt() / 2
            fragment.binding.image.layoutParams = layoutParams
            fragment.binding.image.invalidate()
        }
    }
}
