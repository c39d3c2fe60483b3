/*
 * One gender entry of the search tree; besides id and name it carries a nullable genderKey string.
 */
package com.quamenix.data.search.entity

import com.google.gson.annotations.SerializedName

data class SearchProductTreeGender(

    @field:SerializedName("id")
    val id: Int,

    @field:SerializedName("name")
    val name: String?,

    @field:SerializedName("genderKey")
    val genderKey: String?

)
