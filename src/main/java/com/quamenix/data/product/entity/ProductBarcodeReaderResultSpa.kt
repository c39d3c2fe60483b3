package com.quamenix.data.product.entity
import com.google.gson.annotations.SerializedName


/*
 * Product entity returned by the barcode reader (SPA format).
 */
class ProductBarcodeReaderResultSpa(
    @SerializedName("communicationCode")
    val communicationCode: String,

    @SerializedName("color")
    val color: ProductColorSpa?,

    /**
     * Flag that indicates if product is in Display.
     */
    @SerializedName("display")
    val display: Boolean?,

    /**
     * Gender
     */
    @SerializedName("genderName")
    val genderName: String?,

    /**
     * Representative product images
     */
    @SerializedName("images")
    val images: ProductListImageSpa?,

    @SerializedName("imsL2Id")
    val imsL2Id: String,

    /**
     * L1 Ids
     */
    @SerializedName("l1Ids")
    val l1Ids: List<String?>?,

    @SerializedName("l2Id")
    val l2Id: String,

    /**
     * Product name
     */
    @SerializedName("name")
    val name: String?,

    @SerializedName("pld")
    val pld: ProductPldSpa?,

    /**
     * Price group id
     */
    @SerializedName("priceGroup")
    val priceGroup: String?,

    /**
     * Product id
     */
    @SerializedName("productId")
    val productId: String?,

    @SerializedName("rating")
    val rating: ProductRating?,

    @SerializedName("representative")
    val representative: ProductRepresentative?,

    /**
     * Flag that indicates if product is on sales.
     */
    @SerializedName("sales")
    val sales: Boolean?,

    @SerializedName("size")
    val size: ProductSizeSpa?,

    @SerializedName("prices")
    val prices: SalesPriceSummarySpa?
)
