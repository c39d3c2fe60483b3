/*
 * Holds a message result with paging markers, device token, push registration status and items.
 */
package com.quamenix.data.message.entity

import com.google.gson.annotations.SerializedName

data class MessageResult(
    @SerializedName("lastTimestamp")
    val lastTimestamp: Int,

    @SerializedName("lastMessageId")
    val lastMessageId: String,

    @SerializedName("deviceToken")
    val deviceToken: String?,

    @SerializedName("pushStatus")
    val pushStatus: Int?,

    @SerializedName("items")
    val items: List<MessageItem>?
) {
    /**
     * Gson uses this no-arg constructor when it decodes, so keys missing from the JSON keep these
     * defaults; for example, lastMessageId stays empty.
     */
    constructor() : this(
        lastTimestamp = 0,
        lastMessageId = "",
        deviceToken = null,
        pushStatus = null,
        items = null
    )

    companion object {
        private const val REGISTERED = 1
        private const val UNREGISTERED = 2
    }

    /**
     * A null pushStatus makes all three checks false, and so does any value other than 0, 1 or 2.
     */
    fun isPushStatusActive() = pushStatus == REGISTERED

    fun isPushStatusInactive() = pushStatus == UNREGISTERED

    fun isPushStatusMissing() = pushStatus == 0
}
