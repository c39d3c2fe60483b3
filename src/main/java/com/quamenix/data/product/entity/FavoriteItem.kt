/*
 * Extends RecommendResult with an l2s list, passing the first thirteen constructor arguments to
 * the base unchanged.
 */
package com.quamenix.data.product.entity

import com.google.gson.annotations.SerializedName

class FavoriteItem(prices: SalesPriceSummarySpa?, rating: ProductCommonRating?, representative: ProductRepresentative?, productId: String?, productType: String?, priceGroup: String?, l1Ids: List<String>?, name: String?, genderName: String?, images: ProductListImageSpa?, colors: List<ProductColorSpa>?, sizes: List<ProductSizeSpa>?, plds: List<ProductPldSpa>?, l2s: List<ProductL2>?) : RecommendResult(prices, rating, representative, productId, productType, priceGroup, l1Ids, name, genderName, images, colors, sizes, plds) {

    /**
     * Gson maps the "l2s" key to this field, and code that builds the object sets it from the
     * constructor's l2s argument.
     */
    @SerializedName(value = "l2s")
    val l2s: List<ProductL2>? = l2s

}
