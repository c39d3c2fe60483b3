package com.quamenix.data.product.entity.local

import com.google.gson.annotations.SerializedName

/**
 * One trending word; title is the word shown and searched for.
 */
data class ProductLinkItem(
    @SerializedName("title") val title: String?
)
