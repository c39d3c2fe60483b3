package com.quamenix.data.product.entity

import app.validation.JsonFieldName

/**
 * defaultStyles is non-nullable, so a response must supply the list, even if empty.
 */
data class ProductStyleBookResult(
        @JsonFieldName("defaultStyles")
        val defaultStyles: List<DefaultStyleItem>)
