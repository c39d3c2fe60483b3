/*
 * Builds sized image URLs and loads them into ImageViews with Glide. getImageWidthParam turns
 * screen width and ImageType into a pixel size, and buildImageUrl attaches it as a suffix or as
 * query parameters. loadImageInto sets up one Glide request with error, placeholder, priority and
 * crop options. A view tag holds the URL last loaded successfully, so a repeat call with that URL
 * returns early; a failure clears it. loadImage calls loadImageInto with fixed defaults.
 */
package com.dorritor.ja.catalogue.ext

import android.app.Activity
import android.content.Context
import android.graphics.drawable.Drawable
import android.net.Uri
import android.util.DisplayMetrics
import android.widget.ImageView
import androidx.core.content.ContextCompat
import com.bumptech.glide.GenericTransitionOptions
import com.bumptech.glide.Glide
import com.bumptech.glide.Priority
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.load.resource.gif.GifOptions
import com.dorritor.ja.catalogue.R
import timber.log.Timber
import util.dpToPx
import util.hasText

private fun getImageWidthParam(
    displayMetrics: DisplayMetrics,
    imageType: ImageType
): String {
    // Comparisons are strict, so a screen width equal to a bucket falls to the next lower one. If
    // the chosen bucket were 1200, THUMBNAIL would give "600" and THUMBNAIL_SMALL "400", by
    // integer division.
    val width: Int = when {
        displayMetrics.widthPixels > ImageWidth.BIG.width -> ImageWidth.BIG.width
        displayMetrics.widthPixels > ImageWidth.MIDDLE.width -> ImageWidth.MIDDLE.width
        else -> ImageWidth.SMALL.width
    }
    return when (imageType) {
        ImageType.MAIN -> width.toString()
        ImageType.THUMBNAIL -> (width / 2).toString()
        ImageType.THUMBNAIL_SMALL -> (width / 3).toString()
        // Chip and CERTONA sizes are fixed dp converted to pixels and ignore the screen width.
        ImageType.PRODUCT_LIST_CHIP -> 12.dpToPx().toString()
        ImageType.PRODUCT_DETAIL_CHIP -> 36.dpToPx().toString()
        ImageType.CHANGE_SKU_CHIP -> 30.dpToPx().toString()
        ImageType.CERTONA_SMALL -> 10.dpToPx().toString()
        ImageType.CERTONA_BIG -> 16.dpToPx().toString()
    }
}

private fun buildImageUrl(
    url: String?,
    imageType: ImageType?,
    context: Context
): String {
    // Filled only when context is an Activity; otherwise widthPixels stays 0 and the bucket checks
    // compare against that.
    val displayMetrics = DisplayMetrics()
    (context as? Activity)?.windowManager?.defaultDisplay?.getMetrics(displayMetrics)

    // UGC images take the size as a suffix instead of query parameters.
    if(url != null && url.contains("SR_IMAGES") && url.contains("api.store.example/ugc") && imageType != null) {
        // The width is used for both dimensions, so width 600 appends "_r-600-600". Without an
        // imageType the URL takes the query-parameter path instead.
        val ugcWidth = getImageWidthParam(displayMetrics, imageType)
        return "${url}_r-$ugcWidth-$ugcWidth"
    }

    val uri = Uri.parse(url)
    return uri
        .buildUpon().apply {
            if (imageType != null) {
                val authority = uri.authority
                // Only the SCENE7 authority gets "wid"; every other host, unknown ones included,
                // gets the AKAMAI "width" name.
                val widthParamName = when (authority) {
                    ImageCdn.SCENE7.authority -> ImageCdn.SCENE7.width
                    else -> ImageCdn.AKAMAI.width
                }
                appendQueryParameter(widthParamName, getImageWidthParam(displayMetrics, imageType))
            }

            val authority = uri.authority
            // The webp format parameter is added for SCENE7 only, even when imageType is null.
            val formatParamName = when (authority) {
                ImageCdn.SCENE7.authority -> ImageCdn.SCENE7.format
                else -> null
            }
            formatParamName?.let { appendQueryParameter(it, "webp") }
        }
        .build().toString()
}

internal fun ImageView.loadImageInto(
    imageUrl: String?,
    queryParams: String?,
    placeHolderImageType: ImageType?,
    imageType: ImageType?,
    initialPageHolder: Int?,
    fallbackImage: Drawable?,
    isLatest: Boolean,
    highPriority: Boolean,
    addTimestamp: Boolean,
    isCircled: Boolean,
    adjustPlaceholderToLayout: Boolean,
    callback: ((Boolean) -> Unit)?
) {

    var imageUrlFull: String? = null
    // For an empty URL imageUrlFull stays null and the tag check is skipped. The main URL is sized
    // by placeHolderImageType; imageType only sizes the queryParams URL.
    if (imageUrl.hasText()) {
        imageUrlFull = buildImageUrl(imageUrl, placeHolderImageType, context)
        Timber.i("ImageView Url = $imageUrlFull")

        // Skip loading if this URL is already shown
        if (getTag(R.id.image_view_url_tag) == imageUrlFull) {
            return
        }
    }
    val callTime = System.currentTimeMillis()
    (Glide.with(this) as GlideRequests).load(imageUrlFull).also { request ->
        fallbackImage?.let {
            // An error drawable is set only when fallbackImage exists; isLatest swaps it for the
            // grey rectangle.
            if (isLatest) {
                request.error(R.drawable.placeholder_grey_rectangle)
            } else {
                request.error(it)
            }
        }
        if (isLatest) {
            request.dontAnimate()
        }
        if (highPriority) {
            request.priority(Priority.HIGH)
        }
        if (adjustPlaceholderToLayout) {
            // Uses the view's current width for both sides, giving a square size.
            request.override(width, width)
        }
        if (!addTimestamp) {
            request.set(GifOptions.DISABLE_ANIMATION, true)
        } else {
            request.transition(GenericTransitionOptions.with(TimestampSignature(callTime)))
        }
        // A queryParams URL is loaded separately into PlaceholderTarget, which makes its result
        // this request's placeholder. initialPageHolder applies only when queryParams is null.
        queryParams?.let { query ->
            Timber.d("ImageView Placeholder Url = $queryParams")
            val imageUrl = buildImageUrl(query, imageType, context)
            // Load the placeholder image and use it as this request's placeholder.
            (Glide.with(this@loadImageInto) as GlideRequests).load(imageUrl)
                .into(PlaceholderTarget(request))
        } ?: initialPageHolder?.let { request.placeholder(it) }
        // Runs after the placeholder steps, so the grey circle replaces any earlier placeholder.
        if (isCircled) {
            request.apply {
                circleCrop()
                placeholder(R.drawable.placeholder_grey_circle)
            }
        }
        request.listener(
            object : z6.d_2<Drawable> {
                override fun b(resource: Drawable?): Boolean {
                    // The tag is written only on success, so a failed URL loads again on the next
                    // call.
                    setTag(R.id.image_view_url_tag, imageUrlFull)
                    callback?.invoke(true)
                    return false
                }

                override fun a(glideException: GlideException?) {
                    setTag(R.id.image_view_url_tag, null)
                    callback?.invoke(false)
                }
            }
        ).into(this@loadImageInto)
    }
}

fun ImageView.loadImage(
    imageUrl: String?,
    placeHolderImageType: ImageType? = null,
    activityPlaceHolder: Int? = R.drawable.placeholder_grey_rectangle,
    vectorFallback: Int? = R.drawable.ic_noimage,
    callback: (Boolean) -> Unit = NoOpBooleanCallback,
) {
    // Passes no queryParams and turns on the timestamp transition. It also uses normal priority,
    // no size override and no circle crop.
    val fallbackRes = vectorFallback ?: R.drawable.ic_noimage
    val fallbackImage = ContextCompat.getDrawable(context, fallbackRes)

    loadImageInto(
        imageUrl,
        null,
        placeHolderImageType,
        ImageType.MAIN,
        activityPlaceHolder,
        fallbackImage,
        false,
        false,
        true,
        false,
        false,
        callback
    )
}
