package com.quamenix.data.sylenex.entity

import com.google.gson.annotations.SerializedName as JsonFieldName

/**
 * Single-basket response, unlike L2StoreBaskets; status and result are nullable.
 */
class SyleNex(
    @field:JsonFieldName("status")
    val status: String?,
    @field:JsonFieldName("result")
    val result: SyleNexResult?
)
