package com.quamenix.data.search.entity

import app.validation.JsonFieldName

/**
 * Category label from the store search response; the name is nullable when the field is absent.
 */
data class SearchStoreItemCategoryLabel(
    @field:JsonFieldName("name") val name: String?
)
