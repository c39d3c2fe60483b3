/*
 * Holds a nullable list of Products read from the products JSON key.
 */
package com.quamenix.data.order.entity

import com.google.gson.annotations.SerializedName

data class Items(
    @SerializedName("products")
    val products: List<Products>?,
)
