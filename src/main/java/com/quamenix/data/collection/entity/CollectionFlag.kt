/*
 * Gson model of a collection flag: nullable code, name, type and description text, plus a non-null
 * integer id and a representative boolean.
 */
package com.quamenix.data.collection.entity

import com.google.gson.annotations.SerializedName

data class CollectionFlag(
    @SerializedName("code")
    val code: String?,
    @SerializedName("id")
    val id: Int,
    @SerializedName("name")
    val name: String?,
    @SerializedName("type")
    val type: String?,
    @SerializedName("description")
    val description: String?,
    @SerializedName("representative")
    val representative: Boolean,
)
