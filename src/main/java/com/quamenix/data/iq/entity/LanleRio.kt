/*
 * Gson-mapped SPABFFResponse that pairs page, brand, country and appType strings with nested Icon
 * and Bubble settings.
 */
package com.quamenix.data.iq.entity

import com.quamenix.data.common.entity.SPABFFResponse
import com.google.gson.annotations.SerializedName

/**
 * Only cxPageName is nullable; every other field, including icon and bubble, is declared non-null.
 */
data class LanleRio(
    @SerializedName("page")
    val page: String,
    @SerializedName("brand")
    val brand: String,
    @SerializedName("country")
    val country: String,
    @SerializedName("appType")
    val appType: String,
    @SerializedName("icon")
    val icon: Icon,
    @SerializedName("bubble")
    val bubble: Bubble,
    @SerializedName("cxPageName")
    val cxPageName: String?
) : SPABFFResponse
