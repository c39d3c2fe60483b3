/*
 * Describes one collection entry as a product plus the variant chosen for it. Seven Gson-mapped
 * properties hold the selected color, size, pld, sku, price summary, flags and representative
 * marker. The other thirteen constructor arguments go straight to ProductBase, which holds the
 * shared product data.
 */
package com.quamenix.data.collection.entity

import com.google.gson.annotations.SerializedName
import com.quamenix.data.product.entity.ProductBase
import com.quamenix.data.product.entity.ProductBaseSku
import com.quamenix.data.product.entity.ProductColor
import com.quamenix.data.product.entity.ProductFlag
import com.quamenix.data.product.entity.ProductListImage
import com.quamenix.data.product.entity.ProductPld
import com.quamenix.data.product.entity.ProductSize
import com.quamenix.data.product.entity.ProductSku
import com.quamenix.data.product.entity.SalesPriceSummary

/**
 * This is not a data class, so it has no copy or component functions, and equality comes from
 * ProductBase or Any. The unannotated arguments are not stored here; they are passed by position,
 * so their order must match ProductBase's constructor.
 */
class CollectionProduct(
    @SerializedName("selectedColor")
    val selectedColor: ProductColor?,
    @SerializedName("selectedSize")
    val selectedSize: ProductSize?,
    @SerializedName("selectedPld")
    val selectedPld: ProductPld?,
    @SerializedName("prices")
    val prices: SalesPriceSummary?,
    @SerializedName("flags")
    val flags: List<ProductFlag>?,
    @SerializedName("selectedSku")
    val selectedSku: ProductSku?,
    @SerializedName("isRepresentative")
    val isRepresentative: Boolean?,

    productId: String?,
    priceGroupSequence: String?,
    l1Id: String?,
    name: String?,
    genderName: String?,
    repColorDisplayCode: String?,
    repSku: ProductBaseSku?,
    listImages: ProductListImage?,
    colors: List<ProductColor>?,
    salesAvailable: Boolean,
    displayAvailable: Boolean,
    sizes: List<ProductSize>?,
    plds: List<ProductPld>?
) : ProductBase(
    productId,
    priceGroupSequence,
    l1Id,
    name,
    genderName,
    repColorDisplayCode,
    repSku,
    listImages,
    colors,
    salesAvailable,
    displayAvailable,
    sizes,
    plds
)
