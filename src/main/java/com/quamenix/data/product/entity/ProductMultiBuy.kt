/*
 * Gson-mapped multi-buy promotion reference: an id, a list-page URL and a description, each
 * possibly null.
 */
package com.quamenix.data.product.entity

import com.google.gson.annotations.SerializedName

data class ProductMultiBuy(

    @field:SerializedName("promoId")
    val promoId: String?,

    @field:SerializedName("listPageUrl")
    val listPageUrl: String?,

    @field:SerializedName("description")
    val description: String?
)
