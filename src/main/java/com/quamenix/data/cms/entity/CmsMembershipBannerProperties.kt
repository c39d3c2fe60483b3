package com.quamenix.data.cms.entity

import app.validation.b_2

/** The membership banner's settings: the kind of banner, which keys its contents on the home screen. */
data class CmsMembershipBannerProperties(
    @b_2("type") val type: String?
)
