/*
 * Gson-mapped PLU and Long date, read from the JSON keys mPlu and mDate.
 */
package com.quamenix.data.preferences.entity

import com.google.gson.annotations.SerializedName

class OldBarcode(
    @field:SerializedName("mPlu") val plu: String,
    @field:SerializedName("mDate") val date: Long
)
