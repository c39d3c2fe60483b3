package com.quamenix.data.product.entity

import com.google.gson.annotations.SerializedName

/**
 * Parsed API result for one product; every field maps to the JSON key in its annotation, and
 * isFlowerProduct is derived from productType. Gson builds this without calling the constructor,
 * so the non-null types of topCategories, productId and productSync are not checked, and a
 * missing key can leave them null. The flower match is exact and case-sensitive: "flower" gives
 * true, while "Flower" or a null productType gives false.
 */
data class ProductDetailResult(

    @SerializedName("topCategories")
    val topCategories: List<String>,

    @SerializedName("productId")
    val productId: String,

    @SerializedName("productType")
    val productType: String?,

    @SerializedName("productSync")
    val productSync: ProductSync,

    @SerializedName("breadcrumbs")
    val breadcrumbs: Breadcrumbs?,

    @SerializedName("careInstruction")
    val careInstruction: String?,

    @SerializedName("colors")
    val colors: List<ProductColorSpa>?,

    @SerializedName("composition")
    val composition: String?,

    @SerializedName("designDetail")
    val designDetail: String?,

    @SerializedName("freeInformation")
    val freeInformation: String?,

    @SerializedName("genderName")
    val genderName: String?,

    @SerializedName("images")
    val images: ProductImagesSpa?,

    @SerializedName("l1Ids")
    val l1Ids: List<String>?,

    @SerializedName("l2s")
    val l2s: List<L2>?,

    @SerializedName("longDescription")
    val longDescription: String?,

    @SerializedName("name")
    val name: String?,

    @SerializedName("plds")
    val plds: List<ProductPldSpa>?,

    @SerializedName("priceGroup")
    val priceGroup: String?,

    @SerializedName("promoConditionText")
    val promoConditionText: String?,

    @SerializedName("promotionText")
    val promotionText: String?,

    @SerializedName("promoId")
    val promoId: String?,

    @SerializedName("promoType")
    val promoType: Int?,

    @SerializedName("rating")
    val rating: ProductRating?,

    @SerializedName("representative")
    val representative: ProductRepresentative?,

    @SerializedName("shortDescription")
    val shortDescription: String?,

    @SerializedName("sizeChartUrl")
    val sizeChartUrl: String?,

    @SerializedName("sizeInformation")
    val sizeInformation: String?,

    @SerializedName("sizes")
    val sizes: List<ProductSizeSpa>?,

    @SerializedName("washingInformation")
    val washingInformation: String?,

    @SerializedName("purchaseLimit")
    val purchaseLimit: PurchaseLimit?,

    @SerializedName("taxPolicy")
    val taxPolicy: String?,

    @SerializedName("writeReviewAvailable")
    val writeReviewAvailable: Boolean?,

    @SerializedName("nextModelProducts")
    val nextModelProducts: List<NextModelProductsSpa>?,

    @SerializedName("tags")
    val tags: List<ProductTag>?
) {
    // Whether the product type is "flower", read on each access, so it holds however Gson builds this
    val isFlowerProduct: Boolean get() = productType == "flower"
}
