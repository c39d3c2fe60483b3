/*
 * Holds one product size parsed by Gson from the code, displayCode, name and hidden keys.
 */
package com.quamenix.data.product.entity

import com.google.gson.annotations.SerializedName

/**
 * Every field is nullable, so callers must handle absent values.
 */
data class ProductSize(
        @SerializedName("code")
        val code: String?,
        @SerializedName("displayCode")
        val displayCode: String?,
        @SerializedName("name")
        val name: String?,
        @SerializedName("hidden")
        val hidden: Boolean?)
