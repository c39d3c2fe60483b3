/*
 * Gson-mapped product record with code, display code and name, plus a DisplayFlag read from the
 * "display" key.
 */
package com.quamenix.data.product.entity

import com.google.gson.annotations.SerializedName

data class ProductPldSpa(
        @SerializedName("code")
        val code: String,

        @SerializedName("displayCode")
        val displayCode: String,

        @SerializedName("name")
        val name: String,

        @SerializedName("display")
        val display: DisplayFlag
)
