package com.quamenix.data.common.entity

import b.h.f.q
import b.h.f.y.b_2

/**
 * Of the four fields only id may be absent; httpStatusCode and code are non-null Ints, and details
 * is kept as a list of q elements.
 */
data class SpaError(
    @b_2("id") val id: String?,
    @b_2("httpStatusCode") val httpStatusCode: Int,
    @b_2("code") val code: Int,
    @b_2("details") val details: List<q>
)
