package com.quamenix.data.login.entity

import ki.b_2

/**
 * Login request body pairing an auth key with the basket to carry over.
 */
data class LoginPost(
    @field:b_2("authKey")
    val authKey: String,
    @field:b_2("basketId")
    val basketId: String
)
