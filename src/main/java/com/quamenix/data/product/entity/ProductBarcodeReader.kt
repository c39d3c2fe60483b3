package com.quamenix.data.product.entity

import li.b_2

/**
 * Data class for Scan Product(Barcode reader).
 *
 * @property status : Status of Scan product.
 * @property result : Result of Scan product.
 * @constructor Create a Scan Product(barcode reader) Data class.
 */
internal data class ProductBarcodeReader(
    @b_2("status")
    val status: String,
    @b_2("result")
    val result: ProductBarcodeReaderResult?
)
