package com.quamenix.data.product.entity

import com.google.gson.annotations.SerializedName as JsonFieldName
import com.quamenix.data.common.entity.SPABFFResponse

/**
 * The result map is keyed by string, with L2Id values; both it and status may be null, so check
 * before lookup.
 */
class ProductPrice(
    @JsonFieldName("status")
    val status: String?,

    @JsonFieldName("result")
    val result: Map<String, L2Id>?
) : SPABFFResponse
