/*
 * Feedback kinds; Gson reads and writes them as like and report_abuse.
 */
package com.quamenix.data.review.entity

import com.google.gson.annotations.SerializedName

enum class FeedbackType {
    @SerializedName("like") LIKE,
    @SerializedName("report_abuse") REPORT_ABUSE,
}
