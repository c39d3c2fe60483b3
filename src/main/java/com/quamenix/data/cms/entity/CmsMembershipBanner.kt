/*
 * Maps a membership banner from CMS JSON into one properties object and a list of body entries.
 */
package com.quamenix.data.cms.entity
import com.google.gson.annotations.SerializedName


/**
 * The SerializedName strings are the wire keys, so changing them breaks mapping.
 */
data class CmsMembershipBanner(
    @SerializedName("properties") val properties: CmsMembershipBannerProperties,
    @SerializedName("body") val body: List<CmsMembershipBannerContent>
)
