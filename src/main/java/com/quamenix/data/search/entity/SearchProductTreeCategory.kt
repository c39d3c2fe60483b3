package com.quamenix.data.search.entity

import com.google.gson.annotations.SerializedName as JsonFieldName

/**
 * Category entry: id is required, name may be null.
 */
data class SearchProductTreeCategory(

    @field:JsonFieldName("id")
    val id: Int,

    @field:JsonFieldName("name")
    val name: String?

)
