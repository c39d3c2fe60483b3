package com.dorritor.ja.catalogue.notification

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.widget.RemoteViews
import androidx.core.app.NotificationCompat
import logging.Logger2
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.dorritor.ja.catalogue.R

/**
 * Glide target that puts the loaded bitmap into the collapsed view and the expanded view, then
 * posts the notification either way.
 */
class ImageLoadTarget(
    private val views: RemoteViews,
    private val views1: RemoteViews,
    private val worker: FcmWorker,
    private val builder: NotificationCompat.Builder
) : CustomTarget<Bitmap>() {
    /**
     * There is no view to clear, because the bitmap was already copied into the RemoteViews.
     */
    override fun onLoadCleared(placeholder: Drawable?) {
        // do nothing
    }

    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
        val image = resource
        with(views) {
            setImageViewBitmap(
                R.id.push_collapsed_image,
                image
            )
        }
        views1.setImageViewBitmap(R.id.push_expanded_image, image)

        // Now the image is set, show the notification to the user.
        worker.showNotification(builder.build())
    }

    /**
     * A failed image still posts the notification, so the push is never lost because of a bad
     * image URL.
     */
    override fun onLoadFailed(errorDrawable: Drawable?) {
        Logger2.log("FcmWorker :: Load image failed")

        // There was an error with the request for the image Show the notification to the user without
        // the image
        worker.showNotification(builder.build())
    }
}
