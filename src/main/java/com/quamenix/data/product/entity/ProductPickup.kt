/*
 * Gson-mapped pickup response: a status string and result lists grouped under string keys, both
 * nullable.
 */
package com.quamenix.data.product.entity

import com.google.gson.annotations.SerializedName

data class ProductPickup(

    @field:SerializedName("status")
    val status: String?,

    @field:SerializedName("result")
    val result: Map<String, List<ProductPickupResult>>?
)
