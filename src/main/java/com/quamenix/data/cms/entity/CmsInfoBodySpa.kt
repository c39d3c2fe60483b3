package com.quamenix.data.cms.entity

import app.validation.b_2

/**
 * Each property takes its JSON key from b_2. Only _type, type and children are non-nullable, and
 * children is a list with no null allowed. Every other container may be null, so callers must
 * handle absence.
 */
data class CmsInfoBodySpa(
    @b_2("_type") val _type: String,
    @b_2("type") val type: String,
    @b_2("spaces") val spaces: CmsSpaces?,
    @b_2("content") val content: List<CmsInfoContentSpa>?,
    @b_2("floatingTickers") val floatingTickers: List<FloatingTicker>?,
    @b_2("items") val items: List<CmsInfoContentSpa>?,
    @b_2("children") val children: List<CmsInfoChildren>,
    @b_2("categoryContainer") val categoryContainer: List<CmsInfoContentSpa>?,
    @b_2("linksContainer") val linksContainer: List<CmsInfoContentSpa>?
)
