/*
 * Holds a Gson-mapped keyword result: a title with its l1CategoryId and l1Category, all nullable.
 */
package com.quamenix.data.product.entity

import com.google.gson.annotations.SerializedName

data class KeywordsResult(
    @SerializedName("title")
    val title: String?,
    @SerializedName("l1CategoryId")
    val l1CategoryId: Int?,
    @SerializedName("l1Category")
    val l1Category: String?
)
