package app.home.banner

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.View
import app.binding.TabLayoutBinding
import app.cms.model.MediaCarouselData
import app.cms.model.VideoImageData
import logging.Logger2
import app.util.DebugLogger
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition

class HomeCellFactory {

    /** A home cell the screen takes out of the feed when the view model signals removeBanner. */
    interface RemovableItem

    class MediaCarouselCell(
        val data: MediaCarouselData,
        val context: Context,
        val maxWidth: Int
    ) {
        /* ── Glide target that records the loaded image's size ──────────────── */
        class ImageSizeTarget(
            private val binding: TabLayoutBinding,
            private val imageItem: VideoImageData,
            private val cell: MediaCarouselCell
        ) : CustomTarget<Drawable>() {
            override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
                binding.imagePlaceHolder.visibility = View.GONE
                applyImageSize(resource)
            }

            /**
             * Nothing from the resource is kept, so there is nothing to release.
             */
            override fun onLoadCleared(placeholder: Drawable?) {}

            override fun onLoadFailed(errorDrawable: Drawable?) {
                binding.imagePlaceHolder.visibility = View.GONE
                // A failed load still sizes the view, from the error drawable; the !! throws if no
                // error drawable is given.
                applyImageSize(errorDrawable!!)
            }

            fun applyImageSize(resource: Drawable) {
                // Intrinsic size is -1 for drawables without one, and that value is stored as it
                // is.
                imageItem.width = resource.intrinsicWidth
                imageItem.height = resource.intrinsicHeight
                Logger2.log("ViewSize from ImageUrl width: ${resource.intrinsicWidth}, height: ${resource.intrinsicHeight}, url: ${imageItem.imageUrl}")

                imageItem.calculatedHeight = DebugLogger.resizeViewHeight(
                    binding.root,
                    resource.intrinsicWidth,
                    resource.intrinsicHeight,
                    DebugLogger.getScreenWidth(cell.context),
                    cell.maxWidth
                )
            }
        }
    }
}
