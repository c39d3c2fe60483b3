package com.quamenix.data.product.entity

import com.google.gson.annotations.SerializedName as JsonFieldName

/**
 * Each property is bound to the JSON key named in its JsonFieldName annotation, so renaming a
 * Kotlin property keeps the wire format; changing the annotation string changes which key is read.
 * Every aggregation list is nullable, so callers must handle a missing key as well as an empty
 * list.
 */
data class ProductAggregations(
        @field:JsonFieldName("colors")
        val colors: List<Color>?,
        @field:JsonFieldName("flags")
        val flags: List<Flag>?,
        @field:JsonFieldName("plds")
        val plds: List<Pld>?,
        @field:JsonFieldName("prices")
        val prices: List<Price>?,
        @field:JsonFieldName("ratings")
        val ratings: List<Rating>?,
        @field:JsonFieldName("sizes")
        val sizes: List<Size>?,
        @field:JsonFieldName("tree")
        val tree: Tree?
) {
    /**
     * Unlike the other fields here, display is non-nullable, so a color entry is expected to
     * always carry its display flag; Size keeps the same field nullable.
     */
    data class Color(
            @field:JsonFieldName("filterCode")
            val filterCode: String?,
            @field:JsonFieldName("hexBackgroundColor")
            val hexBackgroundColor: String?,
            @field:JsonFieldName("displayCode")
            val displayCode: String?,
            @field:JsonFieldName("name")
            val name: String?,
            @field:JsonFieldName("code")
            val code: String?,
            @field:JsonFieldName("display")
            val display: DisplayFlag
    )

    data class Flag(
            @field:JsonFieldName("id")
            val id: Int?,
            @field:JsonFieldName("name")
            val name: String?,
            @field:JsonFieldName("code")
            val code: String?
    )

    data class Pld(
            @field:JsonFieldName("displayCode")
            val displayCode: String?,
            @field:JsonFieldName("name")
            val name: String?,
            @field:JsonFieldName("code")
            val code: String?
    )

    /**
     * A price bucket covers the range from..to with count matching products; either bound may be
     * null, so open-ended ranges must be handled by the reader.
     */
    data class Price(
            @field:JsonFieldName("key")
            val key: String?,
            @field:JsonFieldName("from")
            val from: Double?,
            @field:JsonFieldName("to")
            val to: Double?,
            @field:JsonFieldName("count")
            val count: Int?
    )

    data class Rating(
            @field:JsonFieldName("rating")
            val rating: Double?,
            @field:JsonFieldName("accumulated")
            val accumulated: Int?,
            @field:JsonFieldName("count")
            val count: Int?
    )

    data class Size(
            @field:JsonFieldName("displayCode")
            val displayCode: String?,
            @field:JsonFieldName("name")
            val name: String?,
            @field:JsonFieldName("code")
            val code: String?,
            @field:JsonFieldName("display")
            val display: DisplayFlag?
    )

    data class Tree(
            @field:JsonFieldName("categories")
            val categories: List<TaxonomyItem>?,
            @field:JsonFieldName("classes")
            val classes: List<TaxonomyItem>?,
            @field:JsonFieldName("genders")
            val genders: List<TaxonomyItem>?,
            @field:JsonFieldName("subcategories")
            val subcategories: List<TaxonomyItem>?
    ) {

        // Taxonomy ids are Long rather than Int, unlike Flag ids, so they must not be narrowed
        // when compared or stored.
        data class TaxonomyItem(
                @field:JsonFieldName("id")
                val id: Long?,
                @field:JsonFieldName("name")
                val name: String?
        )
    }
}
