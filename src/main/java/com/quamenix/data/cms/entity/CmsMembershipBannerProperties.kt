package com.quamenix.data.cms.entity
import com.google.gson.annotations.SerializedName


/** The membership banner's settings: the kind of banner, which keys its contents on the home screen. */
data class CmsMembershipBannerProperties(
    @SerializedName("type") val type: String?
)
