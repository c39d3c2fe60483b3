package com.quamenix.data.search.entity

import app.validation.JsonFieldName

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
