package com.quamenix.data.cms.entity

import app.validation.b_2

/**
 * Each b_2 string is the CMS type key this constant maps to. Editing one breaks matching for that
 * component, and the declaration order carries no meaning.
 */
enum class CmsLayoutType {
    @b_2("mediaCarousel") MEDIA_CAROUSEL,
    @b_2("singleMedia") SINGLE_MEDIA,
    @b_2("imagePlusText") IMAGE_PLUS_TEXT,
    @b_2("linkList") LINK_LIST,
    @b_2("banner") BANNER,
    @b_2("category") CATEGORY,
    @b_2("header") HEADER,
    @b_2("recommendation") RECOMMENDATION,
    @b_2("mediaCarouselForImage") MEDIA_CAROUSEL_FOR_IMAGE,
    @b_2("linkImage") LINK_IMAGE,
    @b_2("text") TEXT,
    @b_2("productCollection") PRODUCT_COLLECTION,
    @b_2("linkButton") LINK_BUTTON,
    @b_2("imageWithOverlayTextGrid") IMAGE_WITH_OVERLAY_TEXT_GRID,
    @b_2("linkText") LINK_TEXT,
    @b_2("mediaBanner") MEDIA_BANNER
}
