/*
 * Vertical, centered layout that inflates a binding into itself and feeds it the image size,
 * coupon id and name; the binding field is initialized before init runs, so init can already write
 * to it.
 */
package com.dorritor.ja.catalogue.view.widget

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.dorritor.ja.catalogue.R
import kk.BarcodeBinding

class BarcodeView(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs, 0) {
    private val binding: BarcodeBinding = BarcodeBinding.inflate(
        LayoutInflater.from(context), this, true
    )

    init {
        orientation = VERTICAL
        layoutParams = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT,
            LinearLayout.LayoutParams.WRAP_CONTENT
        )
        gravity = Gravity.CENTER

        val width = resources.getDimensionPixelSize(R.dimen.barcode_image_width)
        binding.imageWidth = width
        // Height is one fifth of the width, truncated to an int; a 300 px width gives 60 px.
        binding.imageHeight = (width * (2.0 / 10.0)).toInt()
    }

    fun setCouponId(couponId: String) {
        binding.couponId = couponId
    }

    fun setName(name: String) {
        binding.name = name
    }
}
