/*
 * Wraps a version-one review response as a status string and an optional result body.
 */
package com.quamenix.data.review.entity
import com.google.gson.annotations.SerializedName


data class ReviewV1(
        @field:SerializedName("status")
        val status: String?,
        @field:SerializedName("result")
        val result: ReviewResultV1?
)
