/*
 * Pairs a messageOne text with a url; Gson fills both from JSON keys of the same name.
 */
package com.quamenix.data.cms.entity
import com.google.gson.annotations.SerializedName


data class CmsInfoChildren(
    @SerializedName("messageOne") val messageOne: String,
    @SerializedName("url") val url: String
)
