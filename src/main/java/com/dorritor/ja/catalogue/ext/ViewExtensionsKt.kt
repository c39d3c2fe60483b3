/*
 * Extension functions for views. They format dates and barcodes into text, draw EAN-13 barcodes
 * into bitmaps, load images with shared defaults, adjust margins and heights through layout
 * params, wire pager, refresh and scroll listeners, and fade views in or out. Many accept nullable
 * input and then either clear the view or leave it as it is.
 */
@file:JvmName("ViewExtensionsKt")

package com.dorritor.ja.catalogue.ext

import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.text.Html
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.widget.TextViewCompat
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.viewpager.widget.ViewPager
import app.catalogue.binding.RefreshAdapter
import app.catalogue.binding.SelectAdapter
import app.cms.model.HorizontalAlignment
import com.google.zxing.BarcodeFormat
import com.dorritor.ja.catalogue.R
import java.text.SimpleDateFormat
import java.util.Date
import lf.appLocale

/**
 * The timestamp is in seconds and is multiplied by 1000 for Date, e.g. 90 becomes 90000 ms. It is
 * formatted with the app's date pattern and locale in the region's time zone, and a null timestamp
 * gives empty text.
 */
internal fun TextView.setDateText(timestamp: Long?) {
    text = timestamp?.run {
        val locale = context.appLocale()
        SimpleDateFormat(
            context.getString(R.string.text_app_date_format),
            locale
        ).apply { timeZone = getRegionTimeZone() }.format(Date(times(1000L)))
    } ?: ""
}

internal fun TextView.setAlignment(alignment: HorizontalAlignment?) {
    // The bindings pass null when the layout has no alignment; the gravity is then left as it is.
    alignment?.let { gravity = it.gravity }
}

internal fun ImageView.setBarcode(data: String?, width: Int, height: Int) {
    // A null or empty string yields no barcode and leaves the current image untouched.
    if (data.isNullOrEmpty()) return
    // The barcode is drawn at exactly width by height, with one array entry per pixel, so both
    // values must be positive for createBitmap to succeed.
    val matrix = ej.i_2(0).e(data, BarcodeFormat.EAN_13, width, height, null)
    val pixels = IntArray(width * height)
    // Fills the array row by row, with column j of row i at index i * width + j; e.g. with width
    // 200, row 3 column 5 lands at 605. Where the matrix call returns true the pixel is black,
    // otherwise it is transparent.
    for (i in 0 until height) {
        val offset = i * width
        for (j in 0 until width) {
            pixels[offset + j] = if (matrix.b(j, i)) Color.BLACK else Color.TRANSPARENT
        }
    }
    // ARGB_8888 keeps the alpha channel so the transparent pixels stay see-through, and setPixels
    // uses width as the row stride to match the index layout above.
    val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
    bitmap.setPixels(pixels, 0, width, 0, 0, width, height)
    setImageBitmap(bitmap)
}

/**
 * Each call adds a new FadeOnAttachListener, so calling it twice on one view registers two pulsing
 * listeners.
 */
internal fun ImageView.pulseWhenAttached() {
    addOnAttachStateChangeListener(com.dorritor.ja.catalogue.ext.FadeOnAttachListener())
}

internal fun ImageView.loadImage(
    urlOrId: String?,
    useFabImageUrl: Boolean,
    type: com.dorritor.ja.catalogue.ext.ImageType?,
    useLocalImage: Boolean,
    scaleThumbnail: Boolean,
    fallbackImage: Drawable?,
    callback: ((Boolean) -> Unit)?
) {
    // Delegates to loadImageInto with fixed defaults: MAIN as the second image type, a grey
    // rectangle placeholder, and ic_noimage as the fallback when no fallbackImage is given. The
    // remaining flags are passed in this exact positional order.
    loadImageInto(
        urlOrId,
        null,
        type,
        com.dorritor.ja.catalogue.ext.ImageType.MAIN,
        R.drawable.placeholder_grey_rectangle,
        fallbackImage ?: ContextCompat.getDrawable(
            context,
            R.drawable.ic_noimage
        ),
        false,
        useFabImageUrl,
        true,
        useLocalImage,
        scaleThumbnail,
        callback
    )
}

/**
 * A null resource id clears the image rather than keeping the old one.
 */
internal fun ImageView.setImageResourceOrClear(integer: Int?) {
    integer?.run { setImageResource(this) } ?: setImageDrawable(null)
}


internal fun TextView.setAutoSizeEnabled(enabled: Boolean) {
    val autoSizeTextType =
        if (enabled) android.widget.TextView.AUTO_SIZE_TEXT_TYPE_UNIFORM else android.widget.TextView.AUTO_SIZE_TEXT_TYPE_NONE
    TextViewCompat.setAutoSizeTextTypeWithDefaults(this, autoSizeTextType)
}

/**
 * FROM_HTML_MODE_COMPACT separates block elements with single line breaks, and a null html clears
 * the text.
 */
internal fun TextView.setHtmlText(html: String?) {
    text = html?.run { Html.fromHtml(html, androidx.core.text.HtmlCompat.FROM_HTML_MODE_COMPACT) }
}

/**
 * False makes the view VISIBLE, never GONE, so it keeps its layout space either way.
 */
internal fun View.setInvisible(invisible: Boolean) {
    visibility = if (invisible) View.INVISIBLE else View.VISIBLE
}

/**
 * Sizes arrive as Float and are truncated by toInt, e.g. 12.7 becomes 12. Layout params without
 * margin support are left unchanged but are still reassigned, which makes the view request a new
 * layout. The start, top and bottom setters below follow the same pattern.
 */
internal fun View.setMarginEnd2(size: Float) {
    val lp = layoutParams
    if (lp is ViewGroup.MarginLayoutParams) {
        lp.marginEnd = size.toInt()
    }
    layoutParams = lp
}

internal fun View.setMarginStart2(size: Float) {
    val lp = layoutParams
    if (lp is ViewGroup.MarginLayoutParams) {
        lp.marginStart = size.toInt()
    }
    layoutParams = lp
}

internal fun View.setMarginTop(size: Float) {
    val lp = layoutParams
    if (lp is ViewGroup.MarginLayoutParams) {
        lp.topMargin = size.toInt()
    }
    layoutParams = lp
}

internal fun View.setMarginBottom(size: Float) {
    val lp = layoutParams
    if (lp is ViewGroup.MarginLayoutParams) {
        lp.bottomMargin = size.toInt()
    }
    layoutParams = lp
}

/**
 * Unlike the margin setters, this works on any layout params, and it does nothing when the view
 * has none yet.
 */
internal fun View.setHeight(size: Float) {
    val lp = layoutParams ?: return
    lp.height = size.toInt()
    layoutParams = lp
}

/**
 * Sets start and end to the same truncated value, e.g. 16.9 gives 16 on both sides.
 */
internal fun View.setHorizontalMargin(size: Float) {
    val lp = layoutParams
    if (lp is ViewGroup.MarginLayoutParams) {
        val intSize = size.toInt()
        lp.marginStart = intSize
        lp.marginEnd = intSize
    }
    layoutParams = lp
}

/**
 * Groups characters for display. Below 8 characters the string is cut into chunks of 4, so 1234567
 * becomes 1234 567. Otherwise it splits into two groups of 4 and keeps the rest as one group, so
 * 1234567890123 becomes 1234 5678 90123.
 */
private fun String.formatBarcode(): String {
    return if (length < 8) chunked(4).joinToString(" ")
    else listOf(
        substring(0, 4),
        substring(4, 8),
        substring(8)
    ).joinToString(" ")
}

internal fun TextView.setFormattedBarcode(barcode: String?) {
    // A null barcode (nothing bound yet) shows empty text.
    text = barcode?.formatBarcode() ?: ""
}

/**
 * The listener is kept in the R.id.onPageChangeListener tag, so binding a new callback first
 * removes the previous one and the pager holds at most one listener from this function; only page
 * selection is forwarded.
 */
internal fun ViewPager.setOnPageChangeListener(callback: PageChangeCallback) {
    val listener = object : ViewPager.OnPageChangeListener {
        override fun onPageScrollStateChanged(state: Int) = Unit
        override fun onPageSelected(position: Int) = callback.onPageSelected(position)
        override fun onPageScrolled(
            position: Int,
            positionOffset: Float,
            positionOffsetPixels: Int
        ) = Unit
    }
    val previousListener = getTag(R.id.onPageChangeListener)
    setTag(R.id.onPageChangeListener, listener)
    (previousListener as ViewPager.OnPageChangeListener?)?.run { removeOnPageChangeListener(this) }
    addOnPageChangeListener(listener)
}

/**
 * The call inside resolves to the member setOnRefreshListener, because Kotlin members take
 * precedence over extensions, so it passes the RefreshAdapter on instead of recursing.
 */
internal fun SwipeRefreshLayout.setOnRefreshListener(listener: RefreshAdapter) {
    setOnRefreshListener(listener)
}

/**
 * Adds rather than replaces, so each call stacks another ScrollListenerAdapter on the list.
 */
internal fun RecyclerView.setOnScrollListener(listener: SelectAdapter) {
    addOnScrollListener(ScrollListenerAdapter(listener))
}


/**
 * Without a duration the change is immediate and hiding uses GONE. With a duration, showing sets
 * VISIBLE at once and fades alpha to 1 after the optional delay, while hiding fades alpha to 0
 * without a delay and leaves the final visibility change to HideEndAction at the end of the fade.
 */
internal fun View.animateVisibility(
    makeVisible: Boolean, durationMillis: Int?, startDelayMillis: Int?
) {
    // Stops any view Animation that is running, such as the pulse started by pulseWhenAttached,
    // before applying the new state.
    animation?.cancel()
    if (durationMillis == null) visibility = if (makeVisible) View.VISIBLE else View.GONE
    else if (makeVisible) {
        visibility = View.VISIBLE
        animate().apply { startDelayMillis?.let { startDelay = it.toLong() } }
            .alpha(1.0f).setDuration(durationMillis.toLong()).start()
    } else {
        animate().alpha(0.0f).setDuration(durationMillis.toLong()).withEndAction(HideEndAction(this))
            .start()
    }
}

/**
 * Single-method callback that setOnPageChangeListener calls with the position of the newly
 * selected page.
 */
internal interface PageChangeCallback {
    fun onPageSelected(position: Int)
}

interface Callback {
    fun onAction()
}

internal interface ScrollMarker

internal interface LayoutMarker
