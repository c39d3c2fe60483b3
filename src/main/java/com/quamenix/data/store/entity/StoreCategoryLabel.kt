/*
 * Holds one category label name, which is null when the JSON omits it.
 */
package com.quamenix.data.store.entity

import com.google.gson.annotations.SerializedName

data class StoreCategoryLabel(
    @field:SerializedName("name") val name: String?
)
