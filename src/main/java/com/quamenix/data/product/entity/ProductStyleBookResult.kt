/*
 * Wraps the list of default styles for a product, parsed by Gson.
 */
package com.quamenix.data.product.entity

import com.google.gson.annotations.SerializedName

data class ProductStyleBookResult(
        @SerializedName("defaultStyles")
        val defaultStyles: List<DefaultStyleItem>)
