/*
 * Shows a row of up to seven chip images inflated from a layout, filled through a data-binding
 * attribute. The binding adapter passes the URL list to setColorChip, which finds each slot's
 * ImageView through a lazily created id-to-view cache. It then loads one URL per slot, or swaps
 * the seventh slot for a plus icon when the list has seven or more entries.
 */
package com.dorritor.ja.catalogue.view.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.databinding.BindingAdapter
import com.dorritor.ja.catalogue.ext.ImageType
import com.dorritor.ja.catalogue.ext.loadImage
import com.dorritor.ja.catalogue.R

class ChipsForHomeImageView(
    context: Context,
    attrs: AttributeSet?
) :
    LinearLayout(context, attrs, 0) {

    private var viewCache: HashMap<Int, View?>? =
        null

    /**
     * Creates the cache on first use, so later lookups of the same id reuse the view found by
     * findViewById.
     */
    fun Int.getCachedView(): View? {
        val cache = viewCache ?: HashMap<Int, View?>().also { viewCache = it }
        return cache.getOrPut(this) { findViewById(this) }
    }

    init {
        LayoutInflater.from(context).inflate(R.layout.view_chip_images_home, this, true)
    }

    /**
     * With 3 URLs, slots 0 to 2 load images and slots 3 to 6 turn invisible. With 9 URLs, slots 0
     * to 5 load the first six and slot 6 shows the plus icon. INVISIBLE keeps each slot's layout
     * space.
     */
    private fun setColorChip(colorChips: List<String>) {
        listOf(
            R.id.chip_image_home1.getCachedView() as ImageView,
            R.id.chip_image_home2.getCachedView() as ImageView,
            R.id.chip_image_home3.getCachedView() as ImageView,
            R.id.chip_image_home4.getCachedView() as ImageView,
            R.id.chip_image_home5.getCachedView() as ImageView,
            R.id.chip_image_home6.getCachedView() as ImageView,
            R.id.chip_image_home7.getCachedView() as ImageView
        ).forEachIndexed { index, imageView ->
            when {
                // When the chips fill every slot, the last slot shows a plus icon instead
                colorChips.size in 7..Int.MAX_VALUE && index == 6 -> {
                    imageView.visibility = View.VISIBLE
                    imageView.setImageResource(R.drawable.icon_plus)
                }

                colorChips.size > index -> {
                    imageView.visibility = View.VISIBLE
                    imageView.loadImage(
                        imageUrl = colorChips[index],
                        placeHolderImageType = ImageType.PRODUCT_LIST_CHIP,
                        vectorFallback = R.drawable.placeholder_grey_rectangle
                    )
                }

                else -> imageView.visibility = View.INVISIBLE
            }
        }
    }

    companion object {
        /**
         * Lets layouts set the chip URL list through the app:colorChips attribute.
         */
        @BindingAdapter("app:colorChips")
        @JvmStatic
        fun bindColorChips(
            view: ChipsForHomeImageView,
            colorChips: List<String>
        ) {
            view.setColorChip(colorChips)
        }

    }
}
