package com.quamenix.data.cms.entity

import com.google.gson.annotations.SerializedName

/**
 * One image of a CMS block, by URL.
 */
data class CmsImageSpa(
    @SerializedName("url") val url: String?
)
