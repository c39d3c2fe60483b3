package com.quamenix.data.cms.entity

import app.validation.b_2

/**
 * A child link pairs its messageOne text with a url, and both are required non-null strings.
 */
data class CmsInfoChildren(
    @b_2("messageOne") val messageOne: String,
    @b_2("url") val url: String
)
