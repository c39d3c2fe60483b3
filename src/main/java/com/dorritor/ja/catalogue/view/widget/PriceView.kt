/*
 * Formats prices for text views. format turns a value and an optional currency code into display
 * text, and both the instance methods and the static binding methods build on it. On top of that
 * they add a second price in parentheses, a strike-through or a text colour. A value that is not a
 * number passes through as its own text, so already formatted strings survive every path.
 */
package com.dorritor.ja.catalogue.view.widget

import android.content.Context
import android.content.res.Resources
import android.graphics.Paint
import android.util.AttributeSet
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import java.text.NumberFormat
import java.util.Currency

/** Text view showing a product price; the layouts' data bindings fill it through the static adapters. */
class PriceView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : AppCompatTextView(context, attrs) {

    /** Shows the price, and the base price struck through beside it when it differs. */
    fun bindPrice(price: Any?, basePrice: Any?, isForChildProduct: Boolean = false, priceDisplayMode: Any? = null) {
        val text = format(price, null)
        val base = format(basePrice, null)
        // E.g. a price of 1990 with a base of 2990 shows "1,990 (2,990)" in an English locale,
        // while an equal or missing base shows only the price.
        this.text = if (base.isEmpty() || base == text) text else "$text ($base)"
    }

    /** Shows a price that is already formatted, as the banners hand it over. */
    fun setPriceText(price: CharSequence?) {
        text = price ?: ""
    }

    /**
     * Shows the price in its currency and, when the product has one, the dual price in its own currency beside it.
     * The search screen passes its mode and personalisation flags along.
     */
    fun updatePrice(price: Any?, currency: Any?, dualPrice: Any?, dualPriceCurrency: Any?, isSearchMode: Boolean, isPersonalized: Boolean) {
        val text = format(price, currency)
        val dual = format(dualPrice, dualPriceCurrency)
        // The dual price is appended only when it formats to non-empty text, so a null dualPrice
        // shows the main price alone.
        this.text = if (dual.isEmpty()) text else "$text ($dual)"
    }

    object CurrencyCode {
        @JvmStatic
        fun formatPrice(currencyCode: String?, resources: Resources, amount: Float): String =
            format(amount, currencyCode)
    }

    companion object {
        @JvmStatic
        fun format(price: Any?, currency: Any?): String {
            if (price == null) return ""
            if (price !is Number) return price.toString()
            val code = currency?.toString()
            // The default locale's number format keeps up to three fraction digits, so 19.99 stays
            // "19.99" and 1.23456 becomes "1.235".
            val format = NumberFormat.getNumberInstance()
            val value = format.format(price)
            // With no code, the bare number shows. Otherwise the default locale's symbol goes
            // before it. A code that Currency.getInstance rejects throws, and runCatching turns
            // that into the number followed by the code.
            return when {
                code.isNullOrEmpty() -> value
                else -> runCatching { Currency.getInstance(code).symbol + value }.getOrDefault("$value $code")
            }
        }

        @JvmStatic
        fun setPrice(view: TextView?, price: Any?, currency: Any?, strikeThrough: Any?, small: Any?, flag: Any?) {
            view ?: return
            view.text = format(price, currency)
            // The flag is cleared whenever strikeThrough isn't true, so a strike from an earlier
            // binding of this view does not stay.
            view.paintFlags = if (strikeThrough == true) view.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
            else view.paintFlags and Paint.STRIKE_THRU_TEXT_FLAG.inv()
        }

        @JvmStatic
        fun setPrices(view: TextView?, price: Any?, currency: Any?, strikeThrough: Any?, small: Any?, flag: Any?) =
            setPrice(view, price, currency, strikeThrough, small, flag)

        /** The cells' price adapter: its second slot is the price's colour (the price text is set apart). */
        @JvmStatic
        fun bindPrice(view: TextView?, color: Any?, enabled: Any?, discounted: Any?, flags: Any?, extra: Any?) =
            applyPriceColor(view, color, enabled, discounted, flags, extra)

        /** Colours the price; a colour int is used as it is. */
        @JvmStatic
        fun applyPriceColor(view: TextView?, color: Any?, enabled: Any?, highlighted: Any?, flags: Any?, extra: Any?) {
            // A colour that isn't an Int, such as null, leaves the current text colour unchanged.
            if (view != null && color is Int) view.setTextColor(color)
        }

        @JvmStatic
        fun setPriceColor(view: TextView?, color: Any?, enabled: Any?, highlighted: Any?, flags: Any?, extra: Any?) =
            applyPriceColor(view, color, enabled, highlighted, flags, extra)
    }
}
