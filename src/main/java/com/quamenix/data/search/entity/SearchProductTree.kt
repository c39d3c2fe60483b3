/*
 * Groups the gender, class and category lists from search JSON; each list is nullable and stays
 * null when its key is missing.
 */
package com.quamenix.data.search.entity

import com.google.gson.annotations.SerializedName

data class SearchProductTree(

    @field:SerializedName("genders")
    val genders: List<SearchProductTreeGender>?,

    @field:SerializedName("classes")
    val classes: List<SearchProductTreeClass>?,

    @field:SerializedName("categories")
    val categories: List<SearchProductTreeCategory>?

)
