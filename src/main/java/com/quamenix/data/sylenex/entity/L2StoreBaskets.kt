/*
 * Gson maps a baskets response onto this class: a status string and a list of per-basket results,
 * either of which may be absent.
 */
package com.quamenix.data.sylenex.entity

import com.quamenix.data.common.entity.SPABFFResponse
import com.google.gson.annotations.SerializedName

class L2StoreBaskets(
    @field:SerializedName("status")
    val status: String?,
    @field:SerializedName("result")
    val result: List<L2SyleNexResult>?
) : SPABFFResponse
