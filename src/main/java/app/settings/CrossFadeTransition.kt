/*
 * Glide transition that cross-fades an ImageView from its current drawable to the new one. If the
 * view has no drawable yet, it fades from a transparent ColorDrawable. The fade always lasts 400
 * ms and can start after a delay.
 */
package app.settings

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.TransitionDrawable
import android.os.Handler
import android.os.Looper
import android.widget.ImageView
import com.bumptech.glide.request.target.ImageViewTarget
import com.bumptech.glide.request.transition.Transition

class CrossFadeTransition @JvmOverloads constructor(var duration: Long = Long.MIN_VALUE) : Transition<Any?> {
    override fun transition(resource: Any?, adapter: Transition.ViewAdapter): Boolean {
        // These casts throw ClassCastException if Glide passes a resource that is not a Drawable
        // or a target that is not an ImageViewTarget.
        resource as Drawable
        adapter as ImageViewTarget<*>
        val currentDrawable = (adapter.getView() as ImageView).drawable ?: ColorDrawable(Color.TRANSPARENT)
        val result: TransitionDrawable = TransitionDrawable(arrayOf(currentDrawable, resource))

        result.isCrossFadeEnabled = true

        // The default Long.MIN_VALUE, zero or any negative value starts the fade at once; a
        // positive duration, e.g. 1000, delays the start by 1000 ms and does not change the fade
        // length.
        if (duration <= 0) {
            result.startTransition(400)
        } else {
            Handler(Looper.getMainLooper()).postDelayed({ result.startTransition(400) }, duration)
        }

        (adapter.getView() as ImageView).setImageDrawable(result)

        // Returning true tells Glide the transition has set the drawable itself.
        return true
    }
}
