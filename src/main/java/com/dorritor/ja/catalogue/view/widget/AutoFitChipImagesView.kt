/*
 * Shows a row of small chip images loaded from URLs, fitting as many as the view's width allows
 * and ending with a plus icon when the rest do not fit. setChipList stores the list, clears the
 * children and raises needsLayout. The next onLayout picks small or big sizes from the width, adds
 * chips from the start and stops at the overflow icon. needsLayout limits this rebuild to one run
 * per setChipList call, so a later width change alone does not redo it.
 */
package com.dorritor.ja.catalogue.view.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView
import android.widget.RelativeLayout
import com.dorritor.ja.catalogue.R
import com.dorritor.ja.catalogue.ext.ImageType
import com.dorritor.ja.catalogue.ext.loadImage
import com.dorritor.ja.catalogue.ext.setImageResourceOrClear
import com.dorritor.ja.catalogue.ext.setMarginEnd2
import display.dpToPx
import display.dpToPxFloat
import display.pxToDp
import display.roundToPixels

class AutoFitChipImagesView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?
) : RelativeLayout(context, attrs, 0) {
    /**
     * Null is kept as given; nonNullChipList reads it as an empty list.
     */
    private var chipList: List<String>? = emptyList()
    private val nonNullChipList: List<String>
        get() = chipList ?: emptyList()
    private var needsLayout = false
    private var availableWidth = 0
    private var chipSize = 0
    private var chipSpacing = 0
    /**
     * Only onLayout assigns this, so createChipImage outside edit mode throws if it is called
     * before the first rebuild.
     */
    private lateinit var requestSize: ImageType
    private var overflowSize = 0
    private var plusIconRes = 0
    private var showPlaceholder = false
    init {
        // In the layout editor three fixed 16 dp chips are shown and no attributes are read.
        if (isInEditMode) {
            addView(createChipImage(0, 16, 6, context, ""))
            addView(createChipImage(1, 16, 6, context, ""))
            addView(createChipImage(2, 16, 6, context, ""))
        } else {
            val typedArray = context.theme.obtainStyledAttributes(attrs, R.styleable.AutoFitChipImagesView, 0, 0)
            try {
                // Attribute index 0 turns on a 10 dp no-image square that is added before the
                // chips.
                showPlaceholder = typedArray.getBoolean(0, false)
                typedArray.recycle()
            } catch (ex: Exception) {
            }
        }
    }

    fun getChipList(): List<String>? = chipList

    fun setChipList(list: List<String>?) {
        chipList = list
        needsLayout = true
        // removeAllViews drops the previous chips and also requests a layout pass, which runs the
        // rebuild in onLayout.
        removeAllViews()
        if (showPlaceholder && chipList?.isNotEmpty() == true) {
            val extra = 1
            val emptyImage = ImageView(context).apply {
                layoutParams = RelativeLayout.LayoutParams(
                    roundToPixels(dpToPxFloat(10)),
                    roundToPixels(dpToPxFloat(10))
                ).apply {
                    addRule(RelativeLayout.START_OF)
                }
                setImageResourceOrClear(R.drawable.ic_noimage_gray)
                setPadding(extra, extra, extra, extra)
                setBackgroundResource(R.color.border_interactive_outline)
                visibility = VISIBLE
            }
            addView(emptyImage)
        }
    }

    fun createChipImage(index: Int, size: Int, spacing: Int, context:Context, url:String): ImageView {
        // size and spacing are in dp
        val imageView = ImageView(context)
        // Ids start at 1 so each chip can anchor to the one before it: chip 2 gets id 3 and is
        // placed END_OF id 2, which is chip 1.
        imageView.id = index + 1
        val layoutParams = RelativeLayout.LayoutParams(
            roundToPixels(dpToPxFloat(size)),
            roundToPixels(dpToPxFloat(size))
        )
        if (index > 0) {
            layoutParams.addRule(RelativeLayout.END_OF, index)
        } else {
            layoutParams.addRule(RelativeLayout.START_OF)
        }

        imageView.layoutParams = layoutParams
        imageView.setMarginEnd2(dpToPx(spacing))
        if (imageView.isInEditMode) {
            imageView.setImageResourceOrClear(R.drawable.bg_back_in_stock)
        } else {
            imageView.loadImage(
                imageUrl = url, placeHolderImageType = requestSize, activityPlaceHolder = R.drawable.placeholder_grey_rectangle
            )
        }

        imageView.setPadding(1, 1, 1, 1)
        imageView.setBackgroundResource(R.color.border_interactive_outline)
        return imageView
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        if (needsLayout) {
            // Falls back to the laid-out bounds when no measurement has been made yet.
            availableWidth = if (measuredWidth == 0) right - left else measuredWidth
            // Widths under 125 dp switch to the small image type, 10 dp chips with 4 dp spacing
            // and the small plus icon.
            if (availableWidth < dpToPx(125)) {
                requestSize = ImageType.CERTONA_SMALL
                chipSize = 10
                chipSpacing = 4
                overflowSize = 10
                plusIconRes = R.drawable.ic_plus_small
            } else {
                requestSize = ImageType.CERTONA_BIG
                chipSize = 16
                chipSpacing = 6
                overflowSize = 16
                plusIconRes = R.drawable.ic_plus_big
            }
            val chipWidth = chipSize + chipSpacing

            // Remaining width in dp
            var remainingWidth = pxToDp(availableWidth).toInt()
            val chips = nonNullChipList
            for (index in chips.indices) {
                val imageUrl = chips[index]
                // A chip is added only while two chip widths still fit, which keeps room for the
                // overflow icon. At 200 dp with 22 dp per chip, the remaining width runs 200, 178,
                // and so on down to 46, so eight chips are added and 24 dp remain. A ninth URL
                // gets the plus icon, and because 24 is not below 16, no chip is removed.
                if (remainingWidth >= chipWidth * 2) {
                    remainingWidth -= chipWidth
                   addView(createChipImage(index,chipSize, chipSpacing, context, imageUrl))
                } else {
                    // If the overflow icon does not fit, the last chip is removed when one was
                    // added. With a placeholder view present, the index
                    // points one view earlier than the last chip.
                    if (remainingWidth < overflowSize && index > 0) {
                        removeViewAt(index - 1)
                    }
                    val overflowView = ImageView(context).apply {
                        // The overflow icon is aligned to the parent's end and is not chained
                        // after the chips.
                        layoutParams = RelativeLayout.LayoutParams(roundToPixels(dpToPxFloat(overflowSize)), roundToPixels(dpToPxFloat(overflowSize)))
                            .apply { addRule(RelativeLayout.ALIGN_PARENT_END) }
                        scaleType = ImageView.ScaleType.CENTER_INSIDE
                        setImageDrawable((context.resources).getDrawable(plusIconRes, null))
                        visibility = VISIBLE
                    }
                    addView(overflowView)
                    break
                }
            }
            // Cleared so that the child additions above, which request layout again, do not repeat
            // the rebuild.
            needsLayout = false
        }
    }
}
