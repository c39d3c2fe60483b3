package com.quamenix.data.cms.entity

import app.validation.b_2

/**
 * One CMS page as the server returns it: the category path it sits under (empty for a top page)
 * and its body sections. An empty result has neither.
 */
data class CmsInfoResultSpa(
    @b_2("categoryPath") val categoryPath: List<CmsInfoCategoryPath> = emptyList(),
    @b_2("body") val body: List<CmsInfoBodySpa> = emptyList()
)
