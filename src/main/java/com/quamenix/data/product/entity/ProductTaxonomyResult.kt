/*
 * Carries product taxonomy lists that Gson parses from JSON.
 */
package com.quamenix.data.product.entity

import com.google.gson.annotations.SerializedName

/**
 * Each list is nullable, so a key missing from the JSON leaves null rather than an empty list.
 */
data class ProductTaxonomyResult(
    @field:SerializedName("genders")
    val genders: List<ProductTaxonomyGenderItem>?,

    @field:SerializedName("classes")
    val classes: List<ProductTaxonomyItem>?,

    @field:SerializedName("categories")
    val categories: List<ProductTaxonomyItem>?,

    @field:SerializedName("subcategories")
    val subcategories: List<ProductTaxonomyItem>?
)
