package com.quamenix.data.product.entity

import com.google.gson.annotations.SerializedName as JsonFieldName

/**
 * Every taxonomy level is nullable, so any combination of gender, class, category and subCategory
 * may be set.
 */
data class TaxonomyParameter(
    @field:JsonFieldName("gender")
    val gender: ProductTaxonomyGenderItem?,

    @field:JsonFieldName("classItem")
    val classItem: ProductTaxonomyItem?,

    @field:JsonFieldName("category")
    val category: ProductTaxonomyItem?,

    @field:JsonFieldName("subCategory")
    val subCategory: ProductTaxonomyItem?
)
