package com.quamenix.data.cms.entity

import app.validation.b_2

/** One banner of the membership banner: its image and the page it opens. */
data class CmsMembershipBannerContent(
    @b_2("imageUrl") val imageUrl: String?,
    @b_2("linkUrl") val linkUrl: String?
)
