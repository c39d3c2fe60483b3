package com.quamenix.data.cms.entity
import com.google.gson.JsonElement
import com.google.gson.annotations.SerializedName


/**
 * One shape covers every content node, so most fields are nullable and only the ones its _type
 * uses are set. Only _type and priceSize are non-null, so a node lacking either cannot be built
 * through this constructor. The string given to SerializedName differs from the property name in one place:
 * hasArrow carries "hasArrows". Renaming a property therefore leaves its SerializedName string as it is, and
 * each string should be checked against the incoming keys rather than the Kotlin name. The default
 * false on loop applies only when the constructor argument is omitted; an explicit null still
 * yields null. children and items hold nodes of this same type, so a tree can nest without a fixed
 * depth.
 */
data class CmsInfoContentSpa(
    @SerializedName("_type") val _type: String,
    @SerializedName("content") val content: JsonElement?,
    @SerializedName("subContent") val subContent: JsonElement?,
    @SerializedName("hasArrows") val hasArrow: Boolean?,
    @SerializedName("carouselType") val carouselType: String?,
    @SerializedName("autoplay") val autoplay: Boolean?,
    @SerializedName("delay") val delay: Int?,
    @SerializedName("mobileVisibility") val mobileVisibility: Boolean?,
    @SerializedName("htmlTag") val htmlTag: String?,
    @SerializedName("type") val type: String?,
    @SerializedName("layout") val layout: String?,
    @SerializedName("label") val label: String?,
    @SerializedName("url") val url: String?,
    @SerializedName("link") val link: String?,
    @SerializedName("categoryLink") val categoryLink: String?,
    @SerializedName("disabled") val disabled: Boolean?,
    @SerializedName("align") val align: String?,
    @SerializedName("alignment") val alignment: String?,
    @SerializedName("iconName") val iconName: String?,
    @SerializedName("iconPosition") val iconPosition: String?,
    @SerializedName("margins") val margins: String?,
    @SerializedName("title") val title: String?,
    @SerializedName("text") val text: String?,
    @SerializedName("headingText") val headingText: String?,
    @SerializedName("description") val description: String?,
    @SerializedName("color") val color: String?,
    @SerializedName("textColor") val textColor: String?,
    @SerializedName("productIds") val productIds: CmsProductId?,
    @SerializedName("productPrice") val productPrice: String?,
    @SerializedName("priceText") val priceText: String?,
    @SerializedName("priceLabel") val priceLabel: String?,
    @SerializedName("priceColor") val priceColor: String?,
    @SerializedName("priceTextColor") val priceTextColor: String?,
    @SerializedName("flag") val flag: String?,
    @SerializedName("flagColor") val flagColor: String?,
    @SerializedName("buttonLabel") val buttonLabel: String?,
    @SerializedName("productName") val productName: String?,
    @SerializedName("modelName") val modelName: String?,
    @SerializedName("modelNameColor") val modelNameColor: String?,
    @SerializedName("copyrightText") val copyrightText: String?,
    @SerializedName("copyrightTextColor") val copyrightTextColor: String?,
    @SerializedName("categoryText") val categoryText: String?,
    @SerializedName("logoImage") val logoImage: List<CmsImageSpa>?,
    @SerializedName("largeImageUrl") val largeImageUrl: String?,
    @SerializedName("smallMediumImageUrl") val smallMediumImageUrl: String?,
    @SerializedName("smallMediumVideoUrl") val smallMediumVideoUrl: String?,
    @SerializedName("smallMediumPosterImage") val smallMediumPosterImage: String?,
    @SerializedName("src") val src: String?,
    @SerializedName("loop") val loop: Boolean? = false,
    @SerializedName("altText") val altText: String?,
    @SerializedName("height") val height: Int?,
    @SerializedName("width") val width: Int?,
    @SerializedName("spaces") val spaces: CmsSpaces?,
    @SerializedName("scheme") val scheme: String?,
    @SerializedName("styleIds") val styleIds: List<String>?,
    @SerializedName("dataType") val dataType: CmsDataType?,
    @SerializedName("filterType") val filterType: String?,
    @SerializedName("hashTag") val hashTag: String?,
    @SerializedName("productIdsAndColors") val productIdsAndColors: CmsProductIdsAndColors?,
    @SerializedName("contentType") val contentType: String?,
    @SerializedName("gaCategory") val gaCategory: String?,
    @SerializedName("gaLabel") val gaLabel: String?,
    @SerializedName("displayViewItemButton") val displayViewItemButton: Boolean?,
    @SerializedName("viewItemButtonText") val viewItemButtonText: String?,
    @SerializedName("textWithProductPrice") val textWithProductPrice: String?,
    @SerializedName("textWithProductPriceSecond") val textWithProductPriceSecond: String?,
    @SerializedName("productPriceSecond") val productPriceSecond: String?,
    @SerializedName("priceSize") val priceSize: PriceSizeType,
    @SerializedName("head") val head: String?,
    @SerializedName("headColor") val headColor: String?,
    @SerializedName("children") val children: List<CmsInfoContentSpa>?,
    @SerializedName("items") val items: List<CmsInfoContentSpa>?,
    @SerializedName("image") val image: JsonElement?,
    @SerializedName("smallMediumImageRatio") val smallMediumImageRatio: String?,
    @SerializedName("largeImageRatio") val largeImageRatio: String?
)
