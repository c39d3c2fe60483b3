package com.quamenix.data.product.entity

import li.b_2

/*
 * Product entity returned by the barcode reader (SPA format).
 */
class ProductBarcodeReaderResultSpa(
    @b_2("communicationCode")
    val communicationCode: String,

    @b_2("color")
    val color: ProductColorSpa?,

    /**
     * Flag that indicates if product is in Display.
     */
    @b_2("display")
    val display: Boolean?,

    /**
     * Gender
     */
    @b_2("genderName")
    val genderName: String?,

    /**
     * Representative product images
     */
    @b_2("images")
    val images: ProductListImageSpa?,

    @b_2("imsL2Id")
    val imsL2Id: String,

    /**
     * L1 Ids
     */
    @b_2("l1Ids")
    val l1Ids: List<String?>?,

    @b_2("l2Id")
    val l2Id: String,

    /**
     * Product name
     */
    @b_2("name")
    val name: String?,

    @b_2("pld")
    val pld: ProductPldSpa?,

    /**
     * Price group id
     */
    @b_2("priceGroup")
    val priceGroup: String?,

    /**
     * Product id
     */
    @b_2("productId")
    val productId: String?,

    @b_2("rating")
    val rating: ProductRating?,

    @b_2("representative")
    val representative: ProductRepresentative?,

    /**
     * Flag that indicates if product is on sales.
     */
    @b_2("sales")
    val sales: Boolean?,

    @b_2("size")
    val size: ProductSizeSpa?,

    @b_2("prices")
    val prices: SalesPriceSummarySpa?
)
