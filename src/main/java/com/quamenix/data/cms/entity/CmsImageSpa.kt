package com.quamenix.data.cms.entity

import com.google.gson.annotations.SerializedName

/**
 * One image of a CMS block, by URL.
 */
data class CmsImageSpa(
    @SerializedName("smallMediumImageUrl") val smallMediumImageUrl: String?,
    @SerializedName("altText") val altText: String?
)
