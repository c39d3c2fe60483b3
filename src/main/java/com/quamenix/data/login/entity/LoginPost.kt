/*
 * Gson body pairing an auth key with a basket id under annotated keys.
 */
package com.quamenix.data.login.entity
import com.google.gson.annotations.SerializedName


data class LoginPost(
    @field:SerializedName("authKey")
    val authKey: String,
    @field:SerializedName("basketId")
    val basketId: String
)
