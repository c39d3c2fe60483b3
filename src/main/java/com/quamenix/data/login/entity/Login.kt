package com.quamenix.data.login.entity

import ki.b_2

/**
 * Response envelope: a status string plus the login result; the wire keys come from the b_2
 * annotations.
 */
data class Login(
    @field:b_2("status")
    val status: String,
    @field:b_2("result")
    val result: LoginResult
)
