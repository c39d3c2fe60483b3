/*
 * Wraps a single device hash as the JSON field deviceHash.
 */
package com.quamenix.data.optout.account.entity

import com.google.gson.annotations.SerializedName

data class DeleteAccountBody(
    @SerializedName("deviceHash")
    val deviceHash: String
)
