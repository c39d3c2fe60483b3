/*
 * Pairs a response status with its result; resetList has no annotation, so Gson keys it by field
 * name.
 */
package com.quamenix.data.message.entity

import com.google.gson.annotations.SerializedName

data class Message(
    @SerializedName("status")
    val status: String,

    @SerializedName("result")
    val result: MessageResult,

    var resetList: Boolean = false
)
