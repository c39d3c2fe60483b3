/*
 * Gson reads a status string and a nullable Store result from JSON.
 */
package com.quamenix.data.store.entity

import com.google.gson.annotations.SerializedName

data class StoreDetailSpa(

    @SerializedName("status")
    val status: String,

    @SerializedName("result")
    val result: Store?

)
