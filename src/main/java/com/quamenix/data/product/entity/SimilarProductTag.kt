package com.quamenix.data.product.entity

import com.google.gson.annotations.SerializedName as JsonFieldName

/**
 * One tag on a similar product. Only isMatched is nullable, so it may be absent.
 */
data class SimilarProductTag(
    @field:JsonFieldName("group")
    val group: String,
    @field:JsonFieldName("tag")
    val tag: String,
    @field:JsonFieldName("groupName")
    val groupName: String,
    @field:JsonFieldName("tagName")
    val tagName: String,
    @field:JsonFieldName("isMatched")
    val isMatched: Boolean?
)
