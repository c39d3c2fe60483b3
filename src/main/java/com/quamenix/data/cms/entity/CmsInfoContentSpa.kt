package com.quamenix.data.cms.entity

import ji.o_2
import app.validation.b_2

/**
 * One shape covers every content node, so most fields are nullable and only the ones its _type
 * uses are set. Only _type and priceSize are non-null, so a node lacking either cannot be built
 * through this constructor. The string given to b_2 differs from the property name in one place:
 * hasArrow carries "hasArrows". Renaming a property therefore leaves its b_2 string as it is, and
 * each string should be checked against the incoming keys rather than the Kotlin name. The default
 * false on loop applies only when the constructor argument is omitted; an explicit null still
 * yields null. children and items hold nodes of this same type, so a tree can nest without a fixed
 * depth.
 */
data class CmsInfoContentSpa(
    @b_2("_type") val _type: String,
    @b_2("content") val content: o_2?,
    @b_2("subContent") val subContent: o_2?,
    @b_2("hasArrows") val hasArrow: Boolean?,
    @b_2("carouselType") val carouselType: String?,
    @b_2("autoplay") val autoplay: Boolean?,
    @b_2("delay") val delay: Int?,
    @b_2("mobileVisibility") val mobileVisibility: Boolean?,
    @b_2("htmlTag") val htmlTag: String?,
    @b_2("type") val type: String?,
    @b_2("layout") val layout: String?,
    @b_2("label") val label: String?,
    @b_2("url") val url: String?,
    @b_2("link") val link: String?,
    @b_2("categoryLink") val categoryLink: String?,
    @b_2("disabled") val disabled: Boolean?,
    @b_2("align") val align: String?,
    @b_2("alignment") val alignment: String?,
    @b_2("iconName") val iconName: String?,
    @b_2("iconPosition") val iconPosition: String?,
    @b_2("margins") val margins: String?,
    @b_2("title") val title: String?,
    @b_2("text") val text: String?,
    @b_2("headingText") val headingText: String?,
    @b_2("description") val description: String?,
    @b_2("color") val color: String?,
    @b_2("textColor") val textColor: String?,
    @b_2("productIds") val productIds: CmsProductId?,
    @b_2("productPrice") val productPrice: String?,
    @b_2("priceText") val priceText: String?,
    @b_2("priceLabel") val priceLabel: String?,
    @b_2("priceColor") val priceColor: String?,
    @b_2("priceTextColor") val priceTextColor: String?,
    @b_2("flag") val flag: String?,
    @b_2("flagColor") val flagColor: String?,
    @b_2("buttonLabel") val buttonLabel: String?,
    @b_2("productName") val productName: String?,
    @b_2("modelName") val modelName: String?,
    @b_2("modelNameColor") val modelNameColor: String?,
    @b_2("copyrightText") val copyrightText: String?,
    @b_2("copyrightTextColor") val copyrightTextColor: String?,
    @b_2("categoryText") val categoryText: String?,
    @b_2("logoImage") val logoImage: List<CmsImageSpa>?,
    @b_2("largeImageUrl") val largeImageUrl: String?,
    @b_2("smallMediumImageUrl") val smallMediumImageUrl: String?,
    @b_2("smallMediumVideoUrl") val smallMediumVideoUrl: String?,
    @b_2("smallMediumPosterImage") val smallMediumPosterImage: String?,
    @b_2("src") val src: String?,
    @b_2("loop") val loop: Boolean? = false,
    @b_2("altText") val altText: String?,
    @b_2("height") val height: Int?,
    @b_2("width") val width: Int?,
    @b_2("spaces") val spaces: CmsSpaces?,
    @b_2("scheme") val scheme: String?,
    @b_2("styleIds") val styleIds: List<String>?,
    @b_2("dataType") val dataType: CmsDataType?,
    @b_2("filterType") val filterType: String?,
    @b_2("hashTag") val hashTag: String?,
    @b_2("productIdsAndColors") val productIdsAndColors: CmsProductIdsAndColors?,
    @b_2("contentType") val contentType: String?,
    @b_2("gaCategory") val gaCategory: String?,
    @b_2("gaLabel") val gaLabel: String?,
    @b_2("displayViewItemButton") val displayViewItemButton: Boolean?,
    @b_2("viewItemButtonText") val viewItemButtonText: String?,
    @b_2("textWithProductPrice") val textWithProductPrice: String?,
    @b_2("textWithProductPriceSecond") val textWithProductPriceSecond: String?,
    @b_2("productPriceSecond") val productPriceSecond: String?,
    @b_2("priceSize") val priceSize: PriceSizeType,
    @b_2("head") val head: String?,
    @b_2("headColor") val headColor: String?,
    @b_2("children") val children: List<CmsInfoContentSpa>?,
    @b_2("items") val items: List<CmsInfoContentSpa>?,
    @b_2("image") val image: o_2?,
    @b_2("smallMediumImageRatio") val smallMediumImageRatio: String?,
    @b_2("largeImageRatio") val largeImageRatio: String?
)
