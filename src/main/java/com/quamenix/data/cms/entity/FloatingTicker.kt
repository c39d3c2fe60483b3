/*
 * Gson model of a closable ticker message with an optional link and analytics category and label.
 */
package com.quamenix.data.cms.entity

import com.google.gson.annotations.SerializedName

/**
 * All fields are nullable, so absent keys stay null; the analytics fields also read their
 * alternate JSON names.
 */
data class FloatingTicker(
    @SerializedName("enableClose") val enableClose: Boolean?,
    @SerializedName("message") val message: String?,
    @SerializedName("linkUrl") val linkUrl: String?,
    @SerializedName(value = "gaCategory", alternate = ["analyticsEventCategory"]) val gaCategory: String?,
    @SerializedName(value = "gaLabel", alternate = ["analyticsEventLabel"]) val gaLabel: String?
)
