package com.quamenix.data.search.entity

import app.validation.b_2

/**
 * Color.
 *
 * @property filterCode Color filter code.
 * @property hexBackgroundColor Background color.
 * @property hexTextColor Text color.
 * @property name Display name.
 * @property code Color display code.
 */
data class SearchProductColor(
        @field:b_2("filterCode")
        val filterCode: String?,
        @field:b_2("hexBackgroundColor")
        val hexBackgroundColor: String?,
        @field:b_2("hexTextColor")
        val hexTextColor: String?,
        @field:b_2("name")
        val name: String?,
        @field:b_2("code")
        val code: String?
)
