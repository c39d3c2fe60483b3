/*
 * Pairs a search result page with an optional list of color condition strings; both fields are
 * mutable.
 */
package com.quamenix.data.product.entity

data class ProductSearchResult(
        var searchColorCondition: List<String>?,
        var result: ProductResultSpa
)
