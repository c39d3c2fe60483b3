package com.quamenix.data.review.entity

import com.google.gson.annotations.SerializedName as JsonFieldName

/**
 * Constants serialize as lowercase snake_case strings, not as their Kotlin names.
 */
enum class FeedbackType {
    @JsonFieldName("like") LIKE,
    @JsonFieldName("report_abuse") REPORT_ABUSE,
}
