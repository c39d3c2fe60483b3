// Glide's CustomTarget (com.bumptech.glide.request.target) under the obfuscated name a7.e_2, with its
// callbacks under their obfuscated names: k = onResourceReady, e = onLoadCleared.
package a7

import android.graphics.drawable.Drawable
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition

abstract class e_2<T : Any> : CustomTarget<T>() {
    abstract fun k(resource: T, transition: com.bumptech.glide.request.transition.Transition<in T>?)

    abstract fun e(placeholder: Drawable?)

    override fun onResourceReady(resource: T, transition: Transition<in T>?) = k(resource, transition)

    override fun onLoadCleared(placeholder: Drawable?) = e(placeholder)
}
