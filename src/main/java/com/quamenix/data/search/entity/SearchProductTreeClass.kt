/*
 * One class entry of the search tree, with an Int id and a nullable name.
 */
package com.quamenix.data.search.entity

import com.google.gson.annotations.SerializedName

data class SearchProductTreeClass(

    @field:SerializedName("id")
    val id: Int,

    @field:SerializedName("name")
    val name: String?

)
