package com.quamenix.data.login.entity
import com.google.gson.annotations.SerializedName


/**
 * Response envelope: a status string plus the login result; the wire keys come from the SerializedName
 * annotations.
 */
data class Login(
    @field:SerializedName("status")
    val status: String,
    @field:SerializedName("result")
    val result: LoginResult
)
