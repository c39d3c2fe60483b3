package com.quamenix.data.product.entity

import com.google.gson.annotations.SerializedName as JsonFieldName

/**
 * defaultStyles is non-nullable, so a response must supply the list, even if empty.
 */
data class ProductStyleBookResult(
        @JsonFieldName("defaultStyles")
        val defaultStyles: List<DefaultStyleItem>)
