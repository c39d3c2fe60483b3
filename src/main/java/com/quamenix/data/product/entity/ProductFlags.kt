/*
 * Holds a product's two flag lists as Gson reads them.
 */
package com.quamenix.data.product.entity

import com.google.gson.annotations.SerializedName

/**
 * A product's flags, product flags and price flags in separate lists.
 */
data class ProductFlags(
    @SerializedName("productFlags") val productFlags: List<FlagContents>,
    @SerializedName("priceFlags") val priceFlags: List<FlagContents>
) {
    /**
     * One flag in either list. Unlike ProductFlag, it carries detail rather than description, has
     * no representative mark, and has a nullable type.
     */
    data class FlagContents(
        @SerializedName("id") val id: Int,
        @SerializedName("code") val code: String?,
        @SerializedName("name") val name: String?,
        @SerializedName("type") val type: String?,
        @SerializedName("flagColor") val flagColor: String,
        @SerializedName("detail") val detail: String?,
        @SerializedName("nameWording") val nameWording: NameWording?
    )

    /**
     * The wording of a flag's name, kept as sent.
     */
    data class NameWording(
        @SerializedName("text") val text: String?
    )
}
