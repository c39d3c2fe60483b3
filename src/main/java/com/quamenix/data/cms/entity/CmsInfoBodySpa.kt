package com.quamenix.data.cms.entity
import com.google.gson.annotations.SerializedName


/**
 * Each property takes its JSON key from SerializedName. Only _type, type and children are non-nullable, and
 * children is a list with no null allowed. Every other container may be null, so callers must
 * handle absence.
 */
data class CmsInfoBodySpa(
    @SerializedName("_type") val _type: String,
    @SerializedName("type") val type: String,
    @SerializedName("spaces") val spaces: CmsSpaces?,
    @SerializedName("content") val content: List<CmsInfoContentSpa>?,
    @SerializedName("floatingTickers") val floatingTickers: List<FloatingTicker>?,
    @SerializedName("items") val items: List<CmsInfoContentSpa>?,
    @SerializedName("children") val children: List<CmsInfoChildren>,
    @SerializedName("categoryContainer") val categoryContainer: List<CmsInfoContentSpa>?,
    @SerializedName("linksContainer") val linksContainer: List<CmsInfoContentSpa>?
)
