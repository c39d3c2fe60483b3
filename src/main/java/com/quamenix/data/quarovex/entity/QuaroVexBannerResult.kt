/*
 * Acts as the top-level Gson target, wrapping the "quaroVex" array of QuaroVex entries.
 */
package com.quamenix.data.quarovex.entity

import com.google.gson.annotations.SerializedName

data class QuaroVexBannerResult(
    @field:SerializedName("quaroVex")
    val quaroVex: List<QuaroVex>
)
