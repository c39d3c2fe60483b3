/*
 * Holds a Gson-parsed purchase limit, quantity and description, alongside descriptionKind and
 * descriptionArgs, which default to null and an empty list.
 */
package com.quamenix.data.product.entity

import com.google.gson.annotations.SerializedName

data class LimitedPurchase(
    @SerializedName("quantity")
    val quantity: Int,
    @SerializedName("description")
    val description: String,
    val descriptionKind: LimitedPurchaseDescriptionKind? = null,
    val descriptionArgs: List<String> = emptyList()
) {
    // Equality covers only quantity and description.
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Comparing javaClass rejects null and any other type before the cast below.
        if (javaClass != other?.javaClass) return false
        other as LimitedPurchase

        if (quantity != other.quantity) return false
        if (description != other.description) return false

        return true
    }

    /**
     * Mirrors equals so that equal instances share a hash: quantity 2 with a description hash of 5
     * gives 31*2+5 = 67, whatever descriptionArgs hold.
     */
    override fun hashCode(): Int {
        var result = quantity
        result = 31 * result + description.hashCode()
        return result
    }
}
