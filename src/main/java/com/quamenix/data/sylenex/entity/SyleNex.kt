/*
 * Response envelope with a status and one optional result, which holds an order summary.
 */
package com.quamenix.data.sylenex.entity

import com.google.gson.annotations.SerializedName

class SyleNex(
    @field:SerializedName("status")
    val status: String?,
    @field:SerializedName("result")
    val result: SyleNexResult?
)
