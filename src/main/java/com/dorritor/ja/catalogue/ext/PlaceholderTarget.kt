package com.dorritor.ja.catalogue.ext

import android.graphics.drawable.Drawable
import com.dorritor.ja.catalogue.R

/**
 * Feeds the loaded image back into the given request. e resets it to the grey rectangle.
 */
class PlaceholderTarget(
    private val request: GlideRequest<Drawable>
) : a7.e_2<Drawable>() {
    override fun k(resource: Drawable, transition: com.bumptech.glide.request.transition.Transition<in Drawable>?) {
        request.v(resource)
    }

    override fun e(placeholder: Drawable?) {
        request.u(R.drawable.placeholder_grey_rectangle)
    }
}
