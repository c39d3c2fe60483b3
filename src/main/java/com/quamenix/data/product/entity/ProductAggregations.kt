/*
 * Holds aggregation data as immutable data classes that Gson fills from JSON through the
 * SerializedName bindings. The outer class carries one nullable list per facet plus a Tree of
 * taxonomy lists, and each nested class describes a single entry of one facet. No class here has
 * behavior beyond data-class equality, copy and toString, so any filtering or display logic lives
 * in the code that reads these objects.
 */
package com.quamenix.data.product.entity

import com.google.gson.annotations.SerializedName

/**
 * Each property is bound to the JSON key named in its SerializedName annotation, so renaming a
 * Kotlin property keeps the wire format; changing the annotation string changes which key is read.
 * Every aggregation list is nullable, so callers must handle a missing key as well as an empty
 * list.
 */
data class ProductAggregations(
        @field:SerializedName("colors")
        val colors: List<Color>?,
        @field:SerializedName("flags")
        val flags: List<Flag>?,
        @field:SerializedName("plds")
        val plds: List<Pld>?,
        @field:SerializedName("prices")
        val prices: List<Price>?,
        @field:SerializedName("ratings")
        val ratings: List<Rating>?,
        @field:SerializedName("sizes")
        val sizes: List<Size>?,
        @field:SerializedName("tree")
        val tree: Tree?
) {
    /**
     * Every field except display is nullable; display is declared non-null here while Size
     * declares its display nullable, so code that handles both must not assume they share
     * nullability.
     */
    data class Color(
            @field:SerializedName("filterCode")
            val filterCode: String?,
            @field:SerializedName("hexBackgroundColor")
            val hexBackgroundColor: String?,
            @field:SerializedName("displayCode")
            val displayCode: String?,
            @field:SerializedName("name")
            val name: String?,
            @field:SerializedName("code")
            val code: String?,
            @field:SerializedName("display")
            val display: DisplayFlag
    )

    /**
     * id is a boxed Int?, so a JSON entry without an id leaves it null rather than zero.
     */
    data class Flag(
            @field:SerializedName("id")
            val id: Int?,
            @field:SerializedName("name")
            val name: String?,
            @field:SerializedName("code")
            val code: String?
    )

    /**
     * All three fields are nullable strings, so an entry may arrive with only some of displayCode,
     * name and code present.
     */
    data class Pld(
            @field:SerializedName("displayCode")
            val displayCode: String?,
            @field:SerializedName("name")
            val name: String?,
            @field:SerializedName("code")
            val code: String?
    )

    /**
     * Pairs a key with from and to bounds and a count; nothing here checks that from is below to,
     * and either bound may be null.
     */
    data class Price(
            @field:SerializedName("key")
            val key: String?,
            @field:SerializedName("from")
            val from: Double?,
            @field:SerializedName("to")
            val to: Double?,
            @field:SerializedName("count")
            val count: Int?
    )

    /**
     * rating is fractional while accumulated and count are whole numbers, and each of the three
     * may be null independently of the others.
     */
    data class Rating(
            @field:SerializedName("rating")
            val rating: Double?,
            @field:SerializedName("accumulated")
            val accumulated: Int?,
            @field:SerializedName("count")
            val count: Int?
    )

    /**
     * Has the same displayCode, name and code shape as Pld, plus an optional display.
     */
    data class Size(
            @field:SerializedName("displayCode")
            val displayCode: String?,
            @field:SerializedName("name")
            val name: String?,
            @field:SerializedName("code")
            val code: String?,
            @field:SerializedName("display")
            val display: DisplayFlag?
    )

    /**
     * All four taxonomy levels share the TaxonomyItem type, so one mapper can handle any of them,
     * and each list may be null on its own.
     */
    data class Tree(
            @field:SerializedName("categories")
            val categories: List<TaxonomyItem>?,
            @field:SerializedName("classes")
            val classes: List<TaxonomyItem>?,
            @field:SerializedName("genders")
            val genders: List<TaxonomyItem>?,
            @field:SerializedName("subcategories")
            val subcategories: List<TaxonomyItem>?
    ) {

        // id is a Long, unlike Flag's Int id, so ids beyond the Int range are read here without
        // overflow.
        data class TaxonomyItem(
                @field:SerializedName("id")
                val id: Long?,
                @field:SerializedName("name")
                val name: String?
        )
    }
}
