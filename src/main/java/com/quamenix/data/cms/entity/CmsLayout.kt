package com.quamenix.data.cms.entity
import com.google.gson.annotations.SerializedName


/**
 * Every field is nullable because one CMS layout shape is shared by all component types, and each
 * type fills only the keys it uses. The SerializedName strings are the wire keys, so renaming a property is
 * safe but changing a string breaks mapping. Only disable has a default, so every other argument
 * must be passed explicitly when constructing this in code. Colors, sizes and price stay raw
 * strings here; any parsing happens in the code that reads them.
 */
data class CmsLayout(
    @SerializedName("imageUrl") val imageUrl: String?,
    @SerializedName("title") val title: String?,
    @SerializedName("text") val text: String?,
    @SerializedName("description") val description: String?,
    @SerializedName("targetKey") val targetKey: String?,
    @SerializedName("scheme") val scheme: String?,
    @SerializedName("price") val price: String?,
    @SerializedName("priceColor") val priceColor: String?,
    @SerializedName("flagName") val flagName: String?,
    @SerializedName("flagColor") val flagColor: String?,
    @SerializedName("titleColor") val titleColor: String?,
    @SerializedName("headerType") val headerType: String?,
    @SerializedName("label") val label: String?,
    @SerializedName("disable") val disable: Boolean? = null,
    @SerializedName("favoriteButtonHidden") val favoriteButtonHidden: Boolean?,
    @SerializedName("videoUrl") val videoUrl: String?,
    @SerializedName("altText") val altText: String?,
    @SerializedName("loop") val loop: Boolean?,
    @SerializedName("width") val width: Int?,
    @SerializedName("height") val height: Int?,
    @SerializedName("imageSize") val imageSize: String?,
    @SerializedName("uppercase") val uppercase: Boolean?,
    @SerializedName("alignment") val alignment: String?,
    @SerializedName("margins") val margins: String?,
    @SerializedName("type") val type: String?,
    @SerializedName("buttonLabel") val buttonLabel: String?,
    @SerializedName("layout") val layout: String?,
    @SerializedName("logoImage") val logoImage: List<ImageVideoLayout>?,
    @SerializedName("color") val color: String?,
    @SerializedName("productName") val productName: String?,
    @SerializedName("modelName") val modelName: String?,
    @SerializedName("categoryText") val categoryText: String?,
    @SerializedName("modelNameColor") val modelNameColor: String?,
    @SerializedName("copyrightText") val copyrightText: String?,
    @SerializedName("copyrightTextColor") val copyrightTextColor: String?
)
