package com.quamenix.data.product.entity
import com.google.gson.annotations.SerializedName


/**
 * Data class for Scan Product(Barcode reader).
 *
 * @property status : Status of Scan product.
 * @property result : Result of Scan product.
 * @constructor Create a Scan Product(barcode reader) Data class.
 */
internal data class ProductBarcodeReader(
    @SerializedName("status")
    val status: String,
    @SerializedName("result")
    val result: ProductBarcodeReaderResult?
)
