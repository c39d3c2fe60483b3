package com.quamenix.data.common.entity

import com.google.gson.annotations.SerializedName as JsonFieldName

data class SpaErrorResponse(
    @JsonFieldName("status")
    val status: String,

    @JsonFieldName("error")
    val error: SpaError
) {
    /**
     * Carries only a numeric code, unlike Error, which also has id, message and details.
     */
    data class SpaError(
        @JsonFieldName("code")
        val code: Int
    )
}
