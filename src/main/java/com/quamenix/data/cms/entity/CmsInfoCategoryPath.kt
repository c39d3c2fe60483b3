package com.quamenix.data.cms.entity

import app.validation.b_2

/**
 * A category path entry carries only its name, a required non-null string mapped from the "name"
 * key.
 */
data class CmsInfoCategoryPath(
    @b_2("name") val name: String
)
