package app.ui.vector

import android.graphics.drawable.Drawable

/**
 * Each side takes either a resource ID or a Drawable, and all of them are null by default. Icon
 * size can likewise be given in pixels (iconWidth, iconHeight) or as resource IDs (widthRes,
 * heightRes, squareSizeRes). The drawable fields and isRtlLayout are var, so they can change after
 * construction; the rest are val.
 */
data class VectorTextViewParams(
        var drawableStartRes: Int? = null,
        var drawableEndRes: Int? = null,
        var drawableBottomRes: Int? = null,
        var drawableTopRes: Int? = null,

        var drawableStart: Drawable? = null,
        var drawableEnd: Drawable? = null,
        var drawableBottom: Drawable? = null,
        var drawableTop: Drawable? = null,

        /**
         * Sets if the layout direction is rtl or not.
         */
        var isRtlLayout: Boolean = false,

        /**
         * Sets the content description.
         */
        val contentDescription: CharSequence = "",

        /**
         * Sets the compound drawable padding in pixel.
         */
        val compoundDrawablePadding: Int? = null,

        /**
         * Sets the icon width in pixel.
         */
        val iconWidth: Int? = null,

        /**
         * Sets the icon height in pixel.
         */
        val iconHeight: Int? = null,

        /**
         * Sets the compound drawable padding in resource ID.
         */
        val compoundDrawablePaddingRes: Int? = null,

        /**
         * Sets the ID of icon's color.
         */
        val tintColor: Int? = null,

        /**
         * Sets the ID of icon's width in resource ID.
         */
        val widthRes: Int? = null,


        /**
         * Sets the ID of icon's height in resource ID.
         */
        val heightRes: Int? = null,

        /**
         * Sets the ID of icon's size in resource ID.
         */
        val squareSizeRes: Int? = null
)
