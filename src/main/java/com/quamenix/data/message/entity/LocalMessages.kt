/*
 * Wraps the stored messages in a mutable list under the "messageList" key.
 */
package com.quamenix.data.message.entity

import com.google.gson.annotations.SerializedName

data class LocalMessages(
    @SerializedName("messageList")
    var messageList: MutableList<LocalMessage>
)
