/*
 * Gson builds this from one tag entry of a similar product, and only isMatched is declared
 * nullable.
 */
package com.quamenix.data.product.entity

import com.google.gson.annotations.SerializedName

data class SimilarProductTag(
    @field:SerializedName("group")
    val group: String,
    @field:SerializedName("tag")
    val tag: String,
    @field:SerializedName("groupName")
    val groupName: String,
    @field:SerializedName("tagName")
    val tagName: String,
    @field:SerializedName("isMatched")
    val isMatched: Boolean?
)
