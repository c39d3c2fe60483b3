/*
 * Gson-mapped product record; every field is nullable, so a key absent from the JSON leaves null.
 */
package com.quamenix.data.product.entity

import com.google.gson.annotations.SerializedName

data class ProductPld(
    @SerializedName("code")
    val code: String?,

    @SerializedName("displayCode")
    val displayCode: String?,

    @SerializedName("name")
    val name: String?,

    @SerializedName("hidden")
    val hidden: Boolean?
)
