/*
 * Gson record for a gender entry, with a nullable numeric code and a nullable name.
 */
package com.quamenix.data.review.entity

import com.google.gson.annotations.SerializedName

data class ReviewGender(
    @SerializedName("code")
    val code: Int?,
    @SerializedName("name")
    val name: String?
)
