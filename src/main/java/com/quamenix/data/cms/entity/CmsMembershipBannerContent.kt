package com.quamenix.data.cms.entity
import com.google.gson.annotations.SerializedName


/** One banner of the membership banner: its image and the page it opens. */
data class CmsMembershipBannerContent(
    @SerializedName("imageUrl") val imageUrl: String?,
    @SerializedName("linkUrl") val linkUrl: String?
)
