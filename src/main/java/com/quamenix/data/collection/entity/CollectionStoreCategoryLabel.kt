/*
 * Gson model with one nullable name, read from the JSON key "name".
 */
package com.quamenix.data.collection.entity

import com.google.gson.annotations.SerializedName

data class CollectionStoreCategoryLabel(
    @SerializedName("name")
    val name: String?
)
