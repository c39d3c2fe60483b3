/*
 * Login result with member id and basket id, mapped by Gson annotations.
 */
package com.quamenix.data.login.entity
import com.google.gson.annotations.SerializedName


data class LoginResult(
    @field:SerializedName("memberId")
    val memberId: String,
    @field:SerializedName("basketId")
    val basketId: String
)
