package com.quamenix.data.product.entity

import com.google.gson.annotations.SerializedName as JsonFieldName
import app.response.PageInfo

/**
 * pagination may be null, but userStyles must always be present, possibly empty.
 */
data class ProductStyleHintResult(
        @JsonFieldName("pagination")
        val pagination: PageInfo?,
        @JsonFieldName("userStyles")
        val userStyles: List<UserStyleItem>)
