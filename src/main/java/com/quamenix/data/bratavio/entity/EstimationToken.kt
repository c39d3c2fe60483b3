/*
 * Gson wrapper for one nullable token string read from the JSON "token" field.
 */
package com.quamenix.data.bratavio.entity

import com.google.gson.annotations.SerializedName

data class EstimationToken(

    @field:SerializedName("token")
    val token: String?
)
