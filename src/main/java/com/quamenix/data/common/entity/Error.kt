/*
 * Describes one server error by id, numeric code, message and a list of detail strings.
 */
package com.quamenix.data.common.entity

import com.google.gson.annotations.SerializedName

data class Error(
    @SerializedName("id")
    val id: String,

    @SerializedName("code")
    val code: Int,

    @SerializedName("message")
    val message: String,

    @SerializedName("details")
    val details: List<String>
)
