package com.quamenix.data.login.entity

import ki.b_2

/**
 * Member id and basket id returned after a successful login.
 */
data class LoginResult(
    @field:b_2("memberId")
    val memberId: String,
    @field:b_2("basketId")
    val basketId: String
)
