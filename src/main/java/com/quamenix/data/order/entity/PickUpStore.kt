/*
 * Gson-mapped pickup store whose id and name are non-null and pickupLocation optional.
 */
package com.quamenix.data.order.entity

import com.google.gson.annotations.SerializedName

data class PickUpStore(
    @SerializedName("id") val id: String,
    @SerializedName("name") val name: String,
    @SerializedName("pickupLocation") val pickupLocation: String?
)
