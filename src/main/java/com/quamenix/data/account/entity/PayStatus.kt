/*
 * Gson reads enabled, unregistered or blocked; text is a separate value, so ENABLE carries enable.
 */
package com.quamenix.data.account.entity

import com.google.gson.annotations.SerializedName

enum class PayStatus(val text: String) {
    @SerializedName("enabled")
    ENABLE(text = "enable"),
    @SerializedName("unregistered")
    UNREGISTERED(text = "unregistered"),
    @SerializedName("blocked")
    BLOCKED(text = "blocked"),
}
