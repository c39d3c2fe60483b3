/*
 * Holds a category label's name as read from JSON, which may be null.
 */
package com.quamenix.data.search.entity

import com.google.gson.annotations.SerializedName

data class SearchStoreItemCategoryLabel(
    @field:SerializedName("name") val name: String?
)
