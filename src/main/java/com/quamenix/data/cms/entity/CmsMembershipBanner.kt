package com.quamenix.data.cms.entity

import app.validation.b_2

/**
 * Unlike CmsLayout, both fields are non-null, so properties and body must always be supplied.
 */
data class CmsMembershipBanner(
    @b_2("properties") val properties: CmsMembershipBannerProperties,
    @b_2("body") val body: List<CmsMembershipBannerContent>
)
