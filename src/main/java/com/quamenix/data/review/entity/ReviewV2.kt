/*
 * Gson envelope for a review result in which status and result may both be null. The SpaError
 * argument is only passed on to the SpaResponse constructor.
 */
package com.quamenix.data.review.entity

import com.google.gson.annotations.SerializedName

import com.quamenix.data.common.entity.SpaError
import com.quamenix.data.common.entity.SpaResponse

class ReviewV2(
    @SerializedName("status") val status: String?,
    @SerializedName("result") val result: ReviewResultV2?,
    e: SpaError?
) : SpaResponse(e)
