package com.quamenix.data.cms.entity

import com.google.gson.annotations.SerializedName

/**
 * The space a CMS spacer block leaves, as the CMS names it.
 */
data class CmsSpaces(
    @SerializedName("default") val default: String?
)
