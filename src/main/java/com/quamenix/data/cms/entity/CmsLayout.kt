package com.quamenix.data.cms.entity

import app.validation.b_2

/**
 * Every field is nullable because one CMS layout shape is shared by all component types, and each
 * type fills only the keys it uses. The b_2 strings are the wire keys, so renaming a property is
 * safe but changing a string breaks mapping. Only disable has a default, so every other argument
 * must be passed explicitly when constructing this in code. Colors, sizes and price stay raw
 * strings here; any parsing happens in the code that reads them.
 */
data class CmsLayout(
    @b_2("imageUrl") val imageUrl: String?,
    @b_2("title") val title: String?,
    @b_2("text") val text: String?,
    @b_2("description") val description: String?,
    @b_2("targetKey") val targetKey: String?,
    @b_2("scheme") val scheme: String?,
    @b_2("price") val price: String?,
    @b_2("priceColor") val priceColor: String?,
    @b_2("flagName") val flagName: String?,
    @b_2("flagColor") val flagColor: String?,
    @b_2("titleColor") val titleColor: String?,
    @b_2("headerType") val headerType: String?,
    @b_2("label") val label: String?,
    @b_2("disable") val disable: Boolean? = null,
    @b_2("favoriteButtonHidden") val favoriteButtonHidden: Boolean?,
    @b_2("videoUrl") val videoUrl: String?,
    @b_2("altText") val altText: String?,
    @b_2("loop") val loop: Boolean?,
    @b_2("width") val width: Int?,
    @b_2("height") val height: Int?,
    @b_2("imageSize") val imageSize: String?,
    @b_2("uppercase") val uppercase: Boolean?,
    @b_2("alignment") val alignment: String?,
    @b_2("margins") val margins: String?,
    @b_2("type") val type: String?,
    @b_2("buttonLabel") val buttonLabel: String?,
    @b_2("layout") val layout: String?,
    @b_2("logoImage") val logoImage: List<ImageVideoLayout>?,
    @b_2("color") val color: String?,
    @b_2("productName") val productName: String?,
    @b_2("modelName") val modelName: String?,
    @b_2("categoryText") val categoryText: String?,
    @b_2("modelNameColor") val modelNameColor: String?,
    @b_2("copyrightText") val copyrightText: String?,
    @b_2("copyrightTextColor") val copyrightTextColor: String?
)
