/*
 * Glide target that puts a loaded drawable on a TextView as its left or right compound drawable,
 * chosen by atStart, and empties all four slots when Glide clears the load.
 */
package com.dorritor.ja.catalogue.ext

import android.graphics.drawable.Drawable
import android.widget.TextView
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition

internal class DrawableTarget(
        private val textView: TextView,
        private val atStart: Boolean,
        private val width: Int,
        private val height: Int
) : CustomTarget<Drawable>() {
    override fun onLoadCleared(placeholder: Drawable?) {
        textView.setCompoundDrawables(null, null, null, null)
    }

    override fun onResourceReady(
            resource: Drawable,
            transition: Transition<in Drawable>?
    ) {
        // setCompoundDrawables draws a drawable within its own bounds, so the fixed width and
        // height must be applied before it is attached.
        resource.setBounds(0, 0, width, height)
        if (atStart) {
            textView.setCompoundDrawables(resource, null, null, null)
        } else {
            textView.setCompoundDrawables(null, null, resource, null)
        }
    }

}
