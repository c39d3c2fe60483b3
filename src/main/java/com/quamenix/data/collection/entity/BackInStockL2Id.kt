package com.quamenix.data.collection.entity

import app.validation.JsonFieldName

/**
 * Wraps a single l2Id string, mapped to the JSON key "l2Id".
 */
data class BackInStockL2Id(
    @JsonFieldName("l2Id")
    val l2Id: String
)
