/*
 * Two price display sizes, read from the JSON strings "large" and "small".
 */
package com.quamenix.data.cms.entity

import com.google.gson.annotations.SerializedName

/**
 * Gson turns any other string into null.
 */
enum class PriceSizeType {
    @SerializedName("large") LARGE,
    @SerializedName("small") SMALL
}
