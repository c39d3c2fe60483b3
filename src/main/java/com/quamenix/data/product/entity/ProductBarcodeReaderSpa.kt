/*
 * Gson fills this SPABFFResponse from JSON "status" and "result" keys; the result field is
 * declared nullable.
 */
package com.quamenix.data.product.entity

import com.quamenix.data.common.entity.SPABFFResponse
import com.google.gson.annotations.SerializedName

data class ProductBarcodeReaderSpa(
    @SerializedName("status")
    val status: String,
    @SerializedName("result")
    val result: ProductBarcodeReaderResultSpa?
) : SPABFFResponse
