/*
 * Holds one product size parsed by Gson, carrying a DisplayFlag under the display key.
 */
package com.quamenix.data.product.entity

import com.google.gson.annotations.SerializedName

/**
 * Fields are declared non-null, unlike those of ProductSize.
 */
data class ProductSizeSpa(
        @SerializedName("code")
        val code: String,
        @SerializedName("displayCode")
        val displayCode: String,
        @SerializedName("name")
        val name: String,
        @SerializedName("display")
        val display: DisplayFlag)
