package com.quamenix.data.collection.entity

import com.google.gson.annotations.SerializedName as JsonFieldName

/**
 * Flag entry; id and representative are non-null primitives, while every text field may be absent.
 */
data class CollectionFlag(
    @JsonFieldName("code")
    val code: String?,
    @JsonFieldName("id")
    val id: Int,
    @JsonFieldName("name")
    val name: String?,
    @JsonFieldName("type")
    val type: String?,
    @JsonFieldName("description")
    val description: String?,
    @JsonFieldName("representative")
    val representative: Boolean,
)
