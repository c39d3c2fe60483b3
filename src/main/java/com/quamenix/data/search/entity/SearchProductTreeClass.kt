package com.quamenix.data.search.entity

import com.google.gson.annotations.SerializedName as JsonFieldName

/**
 * Class entry: id is required, name may be null.
 */
data class SearchProductTreeClass(

    @field:JsonFieldName("id")
    val id: Int,

    @field:JsonFieldName("name")
    val name: String?

)
