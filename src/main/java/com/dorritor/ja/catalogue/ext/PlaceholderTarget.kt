package com.dorritor.ja.catalogue.ext

import android.graphics.drawable.Drawable
import com.bumptech.glide.request.target.CustomTarget
import com.dorritor.ja.catalogue.R

/**
 * Feeds the loaded image back into the given request. onLoadCleared resets it to the grey rectangle.
 */
class PlaceholderTarget(
    private val request: GlideRequest<Drawable>
) : CustomTarget<Drawable>() {
    override fun onResourceReady(resource: Drawable, transition: com.bumptech.glide.request.transition.Transition<in Drawable>?) {
        request.placeholder(resource)
    }

    override fun onLoadCleared(placeholder: Drawable?) {
        request.placeholder(R.drawable.placeholder_grey_rectangle)
    }
}
