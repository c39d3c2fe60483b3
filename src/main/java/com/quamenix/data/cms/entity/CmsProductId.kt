package com.quamenix.data.cms.entity

import com.google.gson.annotations.SerializedName

/**
 * A CMS block's product ids, each "l1Id-colour-priceGroup" as the mapper splits them.
 */
data class CmsProductId(
    @SerializedName("default") val default: List<String>?
)
