/*
 * Gson maps a taxonomy selection into separate gender, class, category and subcategory entries.
 * Every level is nullable, so any of them may be absent, including all four.
 */
package com.quamenix.data.product.entity

import com.google.gson.annotations.SerializedName

data class TaxonomyParameter(
    @field:SerializedName("gender")
    val gender: ProductTaxonomyGenderItem?,

    @field:SerializedName("classItem")
    val classItem: ProductTaxonomyItem?,

    @field:SerializedName("category")
    val category: ProductTaxonomyItem?,

    @field:SerializedName("subCategory")
    val subCategory: ProductTaxonomyItem?
)
