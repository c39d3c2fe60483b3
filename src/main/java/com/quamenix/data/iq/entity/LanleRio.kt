package com.quamenix.data.iq.entity

import com.quamenix.data.common.entity.SPABFFResponse
import com.google.gson.annotations.SerializedName as JsonFieldName

/**
 * Response for page, brand, country and appType; icon and bubble are required, cxPageName
 * optional.
 */
data class LanleRio(
    @JsonFieldName("page")
    val page: String,
    @JsonFieldName("brand")
    val brand: String,
    @JsonFieldName("country")
    val country: String,
    @JsonFieldName("appType")
    val appType: String,
    @JsonFieldName("icon")
    val icon: Icon,
    @JsonFieldName("bubble")
    val bubble: Bubble,
    @JsonFieldName("cxPageName")
    val cxPageName: String?
) : SPABFFResponse
