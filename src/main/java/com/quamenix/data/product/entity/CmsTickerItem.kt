/*
 * Carries a CMS ticker message with its variant, an optional url and a close-button flag, produced
 * when _type is "CmsTicker".
 */
package com.quamenix.data.product.entity

import com.google.gson.annotations.SerializedName

data class CmsTickerItem(
    @SerializedName(value = "messageOne")
    val messageOne: String,
    @SerializedName(value = "typeOne")
    val typeOne: String?,
    @SerializedName(value = "variant")
    val variant: String?,
    @SerializedName(value = "toggleCloseButton")
    val toggleCloseButton: Boolean? = false,
    @SerializedName(value = "url")
    val url: String?,
    @SerializedName(value = "gaCategory")
    val gaCategory: String?,
    @SerializedName(value = "gaLabel")
    val gaLabel: String?
) : CmsItem(LayoutType.CMS_TICKER)
