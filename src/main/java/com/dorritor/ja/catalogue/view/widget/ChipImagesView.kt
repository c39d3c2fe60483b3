/*
 * Shows up to eight fixed chip slots from its inflated layout and fills them from a list of image
 * URLs passed in through the colorChips binding adapter. The constructor reads the chip limit and
 * chip size once. setColorChip then sizes each slot and either loads an image into it, shows a
 * plus icon in it or hides it.
 */
package com.dorritor.ja.catalogue.view.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.databinding.BindingAdapter
import com.dorritor.ja.catalogue.R
import com.dorritor.ja.catalogue.ext.ImageType
import com.dorritor.ja.catalogue.ext.loadImage

class ChipImagesView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?
) : LinearLayout(context, attrs, 0) {

    private val maxChips: Int
    private val chipSize: Int
    
    init {
        LayoutInflater.from(context).inflate(R.layout.view_chip_images, this, true)

        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.ChipImagesView, 0, 0)
        // Attribute index 1 is the chip limit; a value of 0 or less means all eight slots.
        maxChips = typedArray.getInteger(1, 0)
        // Attribute index 0 is the chip size in pixels, falling back to R.dimen.size_chip_image.
        chipSize = (typedArray.getDimension(0, resources.getDimension(R.dimen.size_chip_image))).toInt()

        typedArray.recycle()
    }

    private fun setColorChip(colorChips: List<String>) {
        val chips: List<ImageView> = listOf(
            findViewById<ImageView>(R.id.chip_image1),
            findViewById<ImageView>(R.id.chip_image2),
            findViewById<ImageView>(R.id.chip_image3),
            findViewById<ImageView>(R.id.chip_image4),
            findViewById<ImageView>(R.id.chip_image5),
            findViewById<ImageView>(R.id.chip_image6),
            findViewById<ImageView>(R.id.chip_image7),
            findViewById<ImageView>(R.id.chip_image8)
        )

        var maxNo = maxChips
        if (maxChips <= 0) {
             maxNo = chips.size
        }
        val colorCount = colorChips.size

        // Every slot is reset to chipSize first; only the plus slot then shrinks to the small
        // dimension.
        chips.forEachIndexed { index, chip ->
            chip.layoutParams.width = chipSize
            chip.layoutParams.height = chipSize

            // The plus icon always goes in the seventh slot once the URL count reaches the limit.
            // With no limit and 10 URLs, slots 1 to 6 load images, slot 7 shows the plus and slot
            // 8 is hidden. With 3 URLs, only slots 1 to 3 are shown.
            if (colorCount >= maxNo && index == chips.size - 2) {
                chip.visibility = View.VISIBLE
                chip.setImageResource(R.drawable.ic_plus_small)
                chip.layoutParams.width = chip.resources.getDimension(R.dimen.size_chip_image_small).toInt()
                chip.layoutParams.height = chip.resources.getDimension(R.dimen.size_chip_image_small).toInt()
            } else if(colorCount -1>= index && index < maxNo -1) {
                chip.visibility = View.VISIBLE
                chip.loadImage(
                    imageUrl = colorChips[index], placeHolderImageType = ImageType.PRODUCT_LIST_CHIP,activityPlaceHolder = R.drawable.placeholder_grey_rectangle
                )
            }else if(index >= maxNo -2){
                chip.visibility = View.GONE
            }else{
                chip.visibility = View.GONE
            }
        }
    }

    companion object {
        @JvmStatic
        @BindingAdapter("colorChips")
        fun bindColorChips(view: ChipImagesView, colorChips: List<String>?) {
            // The bindings pass null while no product is bound: no chips are shown then.
            view.setColorChip(colorChips.orEmpty())
        }
    }
}
