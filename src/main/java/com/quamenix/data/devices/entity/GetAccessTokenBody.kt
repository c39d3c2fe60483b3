/*
 * Gson request body with a device hash and a login hash, both declared non-null.
 */
package com.quamenix.data.devices.entity

import com.google.gson.annotations.SerializedName

data class GetAccessTokenBody(
    @SerializedName("deviceHash")
    val deviceHash: String,
    @SerializedName("loginHash")
    val loginHash: String
)
