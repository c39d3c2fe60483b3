/*
 * Models a product detail response read with Gson. The JSON keys named in the annotations fill
 * this class's own fields. Thirteen shared fields, such as the product id, name, colors, sizes and
 * availability flags, are taken as plain constructor parameters and handed on to ProductBase.
 * Because the class is not a data class, it supplies its own copy method so callers can derive a
 * changed instance without touching the original. Any field added to the constructor must also be
 * added to copy, in the same position.
 */
package com.quamenix.data.product.entity

import com.google.gson.annotations.SerializedName

/**
 * The null defaults apply only when Kotlin code calls this constructor and leaves an argument out.
 * writeReviewAvailable and the thirteen base parameters have no default, so every call must supply
 * them. The base parameters carry no SerializedName annotation in this class.
 */
class ProductResult(
        @SerializedName("subImages") var subImages: List<ProductSubImage>? = null,
        @SerializedName("catchCopy") var catchCopy: String? = null,
        @SerializedName("shortDescription") var shortDescription: String? = null,
        @SerializedName("longDescription") var longDescription: String? = null,
        @SerializedName("customerServiceInformation") var customerServiceInformation: String? = null,
        @SerializedName("rating") var rating: ProductRating? = null,
        @SerializedName("sizeInformation") var sizeInformation: String? = null,
        @SerializedName("sizeChartUrl") var sizeChartUrl: String? = null,
        @SerializedName("multiBuy") var multiBuy: ProductMultiBuy? = null,
        @SerializedName("kingPromotion") var kingPromotion: ProductKingPromotion? = null,
        @SerializedName("flags") var flags: List<ProductFlag>? = null,
        @SerializedName("material") var material: ProductMaterial? = null,
        @SerializedName("skus") val skus: List<ProductSku>? = null,
        @SerializedName("alterations") val alterations: Map<String, ProductAlteration>? = null,
        @SerializedName("l1Ids") val l1Ids: List<String>? = null,
        @SerializedName("writeReviewAvailable") val writeReviewAvailable: Boolean,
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
) {
    // Works like the copy of a data class. Each parameter defaults to the current value, read from
    // this class or from ProductBase, and all are passed positionally to the constructor, so
    // copy(name = "X") returns a new instance that differs only in name. Lists and maps are passed
    // as references, so the copy shares them with the original. Many neighbouring parameters are
    // String?, so reordering one list without the other would still compile but would swap values.
    fun copy(
            subImages: List<ProductSubImage>? = this.subImages,
            catchCopy: String? = this.catchCopy,
            shortDescription: String? = this.shortDescription,
            longDescription: String? = this.longDescription,
            customerServiceInformation: String? = this.customerServiceInformation,
            rating: ProductRating? = this.rating,
            sizeInformation: String? = this.sizeInformation,
            sizeChartUrl: String? = this.sizeChartUrl,
            multiBuy: ProductMultiBuy? = this.multiBuy,
            kingPromotion: ProductKingPromotion? = this.kingPromotion,
            flags: List<ProductFlag>? = this.flags,
            material: ProductMaterial? = this.material,
            skus: List<ProductSku>? = this.skus,
            alterations: Map<String, ProductAlteration>? = this.alterations,
            l1Ids: List<String>? = this.l1Ids,
            writeReviewAvailable: Boolean = this.writeReviewAvailable,
            productId: String? = this.productId,
            priceGroupSequence: String? = this.priceGroupSequence,
            l1Id: String? = this.l1Id,
            name: String? = this.name,
            genderName: String? = this.genderName,
            repColorDisplayCode: String? = this.repColorDisplayCode,
            repSku: ProductBaseSku? = this.repSku,
            listImages: ProductListImage? = this.listImages,
            colors: List<ProductColor>? = this.colors,
            salesAvailable: Boolean = this.salesAvailable,
            displayAvailable: Boolean = this.displayAvailable,
            sizes: List<ProductSize>? = this.sizes,
            plds: List<ProductPld>? = this.plds
    ) = ProductResult(
            subImages,
            catchCopy,
            shortDescription,
            longDescription,
            customerServiceInformation,
            rating,
            sizeInformation,
            sizeChartUrl,
            multiBuy,
            kingPromotion,
            flags,
            material,
            skus,
            alterations,
            l1Ids,
            writeReviewAvailable,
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
}
