package com.quamenix.data.product.entity
import com.google.gson.annotations.SerializedName


/*
 * Product entity returned by the barcode reader.
 */
internal class ProductBarcodeReaderResult(
    /**
     * Sales Price Summary.
     */
    @SerializedName("prices")
    val prices: SalesPriceSummary?,

    /**
     * Product flags.
     */
    @SerializedName("flags")
    val flags: List<ProductFlag>?,

    /**
     * The rating of the product
     */
    @SerializedName("rating")
    val rating: ProductCommonRating?,

    @SerializedName("l2Id")
    val l2Id: String?,

    @SerializedName("imsL2Id")
    val imsL2Id: String,

    @SerializedName("communicationCode")
    val communicationCode: String,

    /**
     * Product id
     */
    productId: String?,

    /**
     * Price group sequence
     */
    priceGroupSequence: String?,

    /**
     * Level 1 id
     */
    l1Id: String?,

    /**
     * Product name
     */
    name: String?,

    /**
     * Gender
     */
    genderName: String?,

    /**
     * Display color
     */
    repColorDisplayCode: String?,

    /**
     * Represent Sku
     */
    repSku: ProductBaseSku?,

    /**
     * Representative product images
     */
    listImages: ProductListImage?,

    /**
     * Colors
     */
    colors: List<ProductColor>?,

    /**
     * Availability
     */
    salesAvailable: Boolean,

    /**
     * Availability In Display
     */
    displayAvailable: Boolean,

    /**
     * Sizes
     */
    sizes: List<ProductSize>?,

    /**
     * Plds
     */
    plds: List<ProductPld>?

) : ProductBase(productId, priceGroupSequence, l1Id, name, genderName,
    repColorDisplayCode, repSku, listImages, colors, salesAvailable, displayAvailable, sizes, plds)
