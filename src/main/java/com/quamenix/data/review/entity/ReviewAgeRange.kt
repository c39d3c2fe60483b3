/*
 * Review age brackets that Gson reads and writes as the string codes 0 through 6, in declaration
 * order.
 */
package com.quamenix.data.review.entity

import com.google.gson.annotations.SerializedName

enum class ReviewAgeRange {
    @SerializedName("0") AGE_17_OR_UNDER,
    @SerializedName("1") AGE_18_TO_24,
    @SerializedName("2") AGE_25_TO_34,
    @SerializedName("3") AGE_35_TO_44,
    @SerializedName("4") AGE_45_TO_54,
    @SerializedName("5") AGE_55_TO_64,
    @SerializedName("6") AGE_65_OR_OVER,
    ;

    /**
     * from accepts only the exact values 10 through 70; for example, 30 gives AGE_25_TO_34, which
     * is written as "2", while 35 or 0 gives null.
     */
    companion object {
        // Maps an age bracket value (10, 20, ..., 70) to its range
        fun from(age: Int): ReviewAgeRange? = when (age) {
            10 -> AGE_17_OR_UNDER
            20 -> AGE_18_TO_24
            30 -> AGE_25_TO_34
            40 -> AGE_35_TO_44
            50 -> AGE_45_TO_54
            60 -> AGE_55_TO_64
            70 -> AGE_65_OR_OVER
            else -> null
        }
    }
}
