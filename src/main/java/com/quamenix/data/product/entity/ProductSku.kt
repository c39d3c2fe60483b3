/*
 * Describes one SKU for Gson: its own serialized fields carry prices, flags, back-in-stock and
 * purchase-limit data, while identity, color, size and availability values go to ProductBaseSku
 * through the constructor.
 */
package com.quamenix.data.product.entity

import com.google.gson.annotations.SerializedName

/**
 * prices and backInStockAvailable are var, so they can be replaced after parsing; l2Id through
 * isFavorite are forwarded to ProductBaseSku, and isRepresentative has no SerializedName and
 * defaults to false when the constructor runs.
 */
class ProductSku(
        @SerializedName("prices")
        var prices: ProductSalesPrice?,
        @SerializedName("flags")
        val flags: List<ProductFlag>?,
        @SerializedName("backInStockAvailable")
        var backInStockAvailable: Boolean,
        @SerializedName("limitedPurchase")
        val limitedPurchase: LimitedPurchase?,
        @SerializedName("searchInOtherStoresAvailable")
        val searchInOtherStoresAvailable: Boolean?,
        var isRepresentative: Boolean = false,
        l2Id: String?,
        alterationGroupId: String?,
        skuCode: String?,
        color: ProductColor?,
        size: ProductSize?,
        pld: ProductPld?,
        salesAvailable: Boolean,
        displayAvailable: Boolean,
        isFavorite: Boolean,
        wishProductId: String?) : ProductBaseSku(l2Id, alterationGroupId, skuCode, color,
        size, pld, salesAvailable, displayAvailable, isFavorite)
