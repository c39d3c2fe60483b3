package com.quamenix.data.collection.entity

import app.validation.JsonFieldName

/**
 * Category label for a store; the name may be absent.
 */
data class CollectionStoreCategoryLabel(
    @JsonFieldName("name")
    val name: String?
)
