package com.quamenix.data.order.entity

import com.google.gson.annotations.SerializedName as JsonFieldName

/**
 * Store chosen for pickup; id and name are required, pickupLocation optional.
 */
data class PickUpStore(
    @JsonFieldName("id") val id: String,
    @JsonFieldName("name") val name: String,
    @JsonFieldName("pickupLocation") val pickupLocation: String?
)
