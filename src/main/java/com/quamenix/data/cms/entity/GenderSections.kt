/*
 * Gson model pairing a gender value with its CMS content sections and an optional floating ticker.
 */
package com.quamenix.data.cms.entity

import com.google.gson.annotations.SerializedName

/**
 * The JSON key "sections" fills cmsSections.
 */
data class GenderSections(
    @SerializedName("gender") val gender: String?,
    @SerializedName("sections") val cmsSections: List<CmsContent>?,
    @SerializedName("floatingTicker") val floatingTicker: FloatingTicker?
)
