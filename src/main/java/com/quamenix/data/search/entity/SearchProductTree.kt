package com.quamenix.data.search.entity

import com.google.gson.annotations.SerializedName as JsonFieldName

/**
 * Each of the three lists is nullable, so a missing list differs from an empty one.
 */
data class SearchProductTree(

    @field:JsonFieldName("genders")
    val genders: List<SearchProductTreeGender>?,

    @field:JsonFieldName("classes")
    val classes: List<SearchProductTreeClass>?,

    @field:JsonFieldName("categories")
    val categories: List<SearchProductTreeCategory>?

)
