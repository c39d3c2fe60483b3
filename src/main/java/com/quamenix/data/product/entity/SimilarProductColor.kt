/*
 * Gson-mapped color of a similar product: a name, three string codes and a DisplayFlag value.
 */
package com.quamenix.data.product.entity

import com.google.gson.annotations.SerializedName

data class SimilarProductColor(
    @SerializedName("name")
    val name: String,
    @SerializedName("code")
    val code: String,
    @SerializedName("displayCode")
    val displayCode: String,
    @SerializedName("filterCode")
    val filterCode: String,
    @SerializedName("display")
    val display: DisplayFlag
)
