package com.quamenix.data.cms.entity
import com.google.gson.annotations.SerializedName


/**
 * Each SerializedName string is the CMS type key this constant maps to. Editing one breaks matching for that
 * component, and the declaration order carries no meaning.
 */
enum class CmsLayoutType {
    @SerializedName("mediaCarousel") MEDIA_CAROUSEL,
    @SerializedName("singleMedia") SINGLE_MEDIA,
    @SerializedName("imagePlusText") IMAGE_PLUS_TEXT,
    @SerializedName("linkList") LINK_LIST,
    @SerializedName("banner") BANNER,
    @SerializedName("category") CATEGORY,
    @SerializedName("header") HEADER,
    @SerializedName("recommendation") RECOMMENDATION,
    @SerializedName("mediaCarouselForImage") MEDIA_CAROUSEL_FOR_IMAGE,
    @SerializedName("linkImage") LINK_IMAGE,
    @SerializedName("text") TEXT,
    @SerializedName("productCollection") PRODUCT_COLLECTION,
    @SerializedName("linkButton") LINK_BUTTON,
    @SerializedName("imageWithOverlayTextGrid") IMAGE_WITH_OVERLAY_TEXT_GRID,
    @SerializedName("linkText") LINK_TEXT,
    @SerializedName("mediaBanner") MEDIA_BANNER
}
