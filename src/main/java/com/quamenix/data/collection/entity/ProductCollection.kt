/*
 * Wraps a product collection reply as a status string and a result, both nullable.
 */
package com.quamenix.data.collection.entity

import com.google.gson.annotations.SerializedName

data class ProductCollection(
    @SerializedName("status")
    val status: String?,

    @SerializedName("result")
    val result: ProductCollectionResult?
)
