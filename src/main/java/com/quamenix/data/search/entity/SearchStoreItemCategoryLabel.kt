package com.quamenix.data.search.entity

import com.google.gson.annotations.SerializedName as JsonFieldName

/**
 * Category label from the store search response; the name is nullable when the field is absent.
 */
data class SearchStoreItemCategoryLabel(
    @field:JsonFieldName("name") val name: String?
)
