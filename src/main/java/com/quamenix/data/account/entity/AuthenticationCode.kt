/*
 * Gson-mapped holder of a code, its code verifier, a basket id and a device id, plus two optional
 * flags that stay null when a Kotlin caller omits them.
 */
package com.quamenix.data.account.entity

import com.google.gson.annotations.SerializedName

data class AuthenticationCode(
    @SerializedName("code")
    val code: String?,
    @SerializedName("codeVerifier")
    val codeVerifier: String?,
    @SerializedName("basketId")
    val basketId: String?,
    @SerializedName("deviceId")
    val deviceId: String?,
    @SerializedName("hasShortSession")
    val hasShortSession: Boolean? = null,
    @SerializedName("isUQPayEnabled")
    val isUQPayEnabled: Boolean? = null
)
