package com.quamenix.data.preferences.entity

import com.google.gson.annotations.SerializedName as JsonFieldName

/**
 * Stored JSON keys "mPlu" and "mDate" are fixed by the annotations, so renaming properties is
 * safe.
 */
class OldBarcode(
    @field:JsonFieldName("mPlu") val plu: String,
    @field:JsonFieldName("mDate") val date: Long
)
