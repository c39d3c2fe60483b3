package com.quamenix.data.search.entity

import com.google.gson.annotations.SerializedName as JsonFieldName

/**
 * Gender entry: id is required; name and genderKey may be null.
 */
data class SearchProductTreeGender(

    @field:JsonFieldName("id")
    val id: Int,

    @field:JsonFieldName("name")
    val name: String?,

    @field:JsonFieldName("genderKey")
    val genderKey: String?

)
