package com.quamenix.data.cms.entity

import com.google.gson.annotations.SerializedName

/**
 * A styling block's product ids with their colours, joined into one request by the home screen.
 */
data class CmsProductIdsAndColors(
    @SerializedName("default") val default: List<String>?
)
