/*
 * A stateless object of static view setters that Java and binding code can call directly.
 */
package app.payment

import android.widget.ImageView
import android.widget.TextView

/** Binding adapters of the payment code views: the barcode image and the code text under it. */
object PaymentViewUtils {

    /** No barcode is bound yet, so the image view is cleared rather than left showing an old code. */
    @JvmStatic
    fun loadBarcodeImage(view: ImageView) {
        view.setImageDrawable(null)
    }

    /** Shows [code] in groups of four digits, the way a payment code is read out; null shows nothing. */
    @JvmStatic
    fun setFormattedBarcode(view: TextView, code: String?) {
        // chunked(4) splits from the start, so "1234567890" shows as "1234 5678 90". An empty code
        // gives an empty text.
        view.text = code?.chunked(4)?.joinToString(" ").orEmpty()
    }

    /** The payment card's code line, formatted as the barcode's text. */
    @JvmStatic
    fun setCodeText(view: TextView, code: String?) = setFormattedBarcode(view, code)
}
